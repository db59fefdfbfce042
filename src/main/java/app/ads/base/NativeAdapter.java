/*
 * Abstract native ad source: subclasses load for a given placement id and report readiness,
 * loading state and the ad view, while a final getter and setter keep the native model.
 */
package app.ads.base;

import android.content.Context;
import android.view.View;

import models.NativeModel;

public abstract class NativeAdapter extends BaseAdManager {

    private NativeModel nativeModel;

    public abstract boolean load(Context context, String placementId);

    public abstract boolean isReady();

    public abstract boolean isLoading();

    public abstract View getAdView();

    public final NativeModel getNativeModel() {
        return nativeModel;
    }

    public final void setNativeModel(NativeModel nativeModel) {
        this.nativeModel = nativeModel;
    }
}
