/*
 * Abstract app-open ad: subclasses load and show against an Activity, report readiness and
 * loading, and release resources in destroy, while final accessors keep the Application and
 * open-ad model set by the caller.
 */
package app.ads.base;

import models.OpenModel;

import android.app.Activity;
import android.app.Application;

public abstract class OpenAd extends BaseAdManager {

    /**
     * Null until setApplication is called.
     */
    private Application application;

    private OpenModel openModel;

    public abstract boolean load(Activity activity);

    public abstract boolean show(Activity activity);

    public abstract boolean isReady();

    public abstract boolean isLoading();

    public abstract void destroy();

    public final Application getApplication() {
        return application;
    }

    public final OpenModel getOpenModel() {
        return openModel;
    }

    public final void setApplication(Application application) {
        this.application = application;
    }

    public final void setOpenModel(OpenModel openModel) {
        this.openModel = openModel;
    }
}
