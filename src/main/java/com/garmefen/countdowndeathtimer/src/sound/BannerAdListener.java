/*
 * Serves as the ad callback for SoundActivity. When the AdHolder ad loads, it moves that ad view
 * out of any current parent and into the activity's banner container; load failures are only
 * passed to the base class.
 */
package com.garmefen.countdowndeathtimer.src.sound;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import common.AdHolder;

public final class BannerAdListener extends AdListener {

    public final SoundActivity activity;

    public BannerAdListener(SoundActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        RelativeLayout bannerAd = activity.bannerAdLayout;
        ViewGroup parent = (ViewGroup) AdHolder.get().adView.getParent();
        // Detaching first is needed because a view that already has a parent cannot be added to
        // another container.
        if (parent != null) parent.removeView(AdHolder.get().adView);
        bannerAd.addView(AdHolder.get().adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }
}
