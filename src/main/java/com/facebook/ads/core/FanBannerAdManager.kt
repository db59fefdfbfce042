/*
 * Wraps a banner AdView from the Audience Network SDK behind BannerAdapter. load builds the view
 * once, choosing a placement id by build type. It then starts a load whose listener passes loaded,
 * error, click and impression events to adNetworkListener. getAdView, isLoading and isReady all
 * read the adView field, and onError and destroy clear it so that the next load builds a new view.
 * Callbacks for an ad other than the one a listener was made for are not passed on.
 */
package com.facebook.ads.core

import app.ads.base.BannerAdapter

import android.content.Context
import android.view.View

import androidx.annotation.Keep
import androidx.corex.utils.BuildUtils

import com.base.AdConstants
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

@Keep
class FanBannerAdManager : BannerAdapter() {

    /**
     * Set once by load and reused by later loads; cleared by destroy or by an error on this same
     * view.
     */
    private var adView: AdView? = null


    /**
     * The AdView of the current load; null before a load and after a failed one.
     */
    override fun getAdView(): View? {
        return adView
    }

    override fun isLoading(): Boolean {
        return adView != null
    }

    fun isReady(): Boolean {
        return adView != null
    }

    override fun load(context: Context): Boolean {
        var placementId = bannerModel?.placementId() ?: ""
        if (adView == null) {
            // In debug builds any id except the literal "TEST" is replaced by the test constant.
            // In release builds a configured test constant makes load return false before any view
            // exists.
            placementId = if (BuildUtils.isDebug(context))
                if (placementId == "TEST") placementId else AdConstants.PREF_FAN_BANNER_AD_UNIT_ID_KEY_TEST
            else
                if (placementId == AdConstants.PREF_FAN_BANNER_AD_UNIT_ID_KEY_TEST) return false else placementId

            adView = AdView(context, placementId, AdSize.BANNER_HEIGHT_50)
        }
        // A repeat load reuses the existing view and gives it a new listener for the new request.
        adView?.let {
            val adListener = object : AdListener {
                override fun onAdLoaded(ad: Ad) {
                    // Identity check ties each callback to the view captured as it when this
                    // listener was built.
                    if (ad === it) adNetworkListener?.adNetworkLoaded(this@FanBannerAdManager)
                }

                override fun onError(ad: Ad, adError: AdError) {
                    // Clearing the view lets the next load create a fresh AdView; an older view's
                    // error leaves the current one in place.
                    it.destroy()
                    if (adView === it) adView = null
                    if (ad === it) adNetworkListener?.adNetworkFailedToLoad(
                        this@FanBannerAdManager, adError.errorCode
                    )

                }

                override fun onAdClicked(ad: Ad) {
                    if (ad === it) adNetworkListener?.adNetworkClicked(this@FanBannerAdManager)
                }

                override fun onLoggingImpression(ad: Ad) {
                    if (ad === it) adNetworkListener?.adNetworkImpression(this@FanBannerAdManager)
                }
            }
            val loadAdConfig = it.buildLoadAdConfig()
                .withAdListener(adListener)
                .build()
            it.loadAd(loadAdConfig)
            return true
        }
        return false
    }

    public fun destroy() {
        adView?.destroy()
        adView = null
    }

    fun show(): Boolean {
        return true
    }
}
