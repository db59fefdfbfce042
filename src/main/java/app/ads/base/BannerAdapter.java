/*
 * Abstract banner ad source: subclasses implement loading, view retrieval and a loading flag,
 * while final accessors hold the banner model and listener, next to the network listener from
 * BaseAdManager.
 */
package app.ads.base;

import android.content.Context;
import android.view.View;

import com.synovan.ads.callback.BannerAdListener;

import models.BannerModel;

public abstract class BannerAdapter extends BaseAdManager {

    private BannerModel bannerModel;
    private BannerAdListener bannerListener;

    public abstract boolean load(Context context);

    public abstract View getAdView();

    public abstract boolean isLoading();

    /**
     * Returns null until setBannerListener has been called.
     */
    public final BannerAdListener getBannerListener() {
        return bannerListener;
    }

    public final BannerModel getBannerModel() {
        return bannerModel;
    }

    public final void setBannerListener(BannerAdListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public final void setBannerModel(BannerModel bannerModel) {
        this.bannerModel = bannerModel;
    }
}
