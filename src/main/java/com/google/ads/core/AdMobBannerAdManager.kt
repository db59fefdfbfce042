package com.google.ads.core

import app.ads.base.BannerAdapter
import app.ads.listener.ForwardingAdListener

import android.content.Context
import android.view.View

import androidx.annotation.Keep

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Banner on the Google Mobile Ads SDK. load never refuses and always returns true.
 */
@Keep
open class AdMobBannerAdManager : BannerAdapter() {
    /**
     * The banner of the last load; a failed load drops it (ForwardingAdListener).
     */
    @JvmField
    var adView: AdView? = null

    override fun getAdView(): View? = adView

    /**
     * False while no load has been made.
     */
    override fun isLoading(): Boolean = adView?.isLoading == true

    override fun load(context: Context): Boolean {
        // Each load makes its own view, so a banner shown on one screen is never moved to another.
        adView = AdView(context).apply {
            // A missing model gives an empty unit ID.
            adUnitId = bannerModel?.getId() ?: ""
            setAdSize(AdSize.BANNER)
            adListener = ForwardingAdListener(this@AdMobBannerAdManager, 0)
            loadAd(AdRequest.Builder().build())
        }
        return true
    }
}
