package app.ads.base;

import models.InterstitialModel;

import android.app.Activity;

/**
 * Base for interstitial ads: load and show take an Activity and whether to ignore the timing
 * conditions; the model stays null until setInterModel runs.
 */
public abstract class InterstitialAdapter extends BaseAdManager {

    private InterstitialModel interModel;

    public abstract boolean load(Activity activity, boolean ignoreCondition);

    /**
     * When ignoreCondition is true, the implementations skip the show-delay check. False means
     * nothing was shown.
     */
    public abstract boolean show(Activity activity, boolean ignoreCondition);

    public abstract boolean isReady();

    public abstract boolean isLoading();

    public abstract void destroy();

    /**
     * Null until setInterModel has run.
     */
    public final InterstitialModel getInterModel() {
        return interModel;
    }

    public final void setInterModel(InterstitialModel interModel) {
        this.interModel = interModel;
    }
}
