package com.applovin.ads.core

import app.ads.base.InterstitialAdapter

import android.app.Activity

import androidx.annotation.Keep

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.base.AdConstants
import com.base.isShowDelayPassed

/**
 * The AppLovin MAX interstitial; it listens to its ad itself. Each close or failure drops the ad,
 * so that the next load makes a new one.
 */
@Keep
class ApplovinInterstitialAdManager : InterstitialAdapter(), MaxAdListener {

    private var interstitialAd: MaxInterstitialAd? = null

    override fun isReady(): Boolean = interstitialAd?.isReady ?: false

    /**
     * True from load until the SDK reports the ad ready. False when there is no ad at all.
     */
    override fun isLoading(): Boolean = interstitialAd != null && !isReady()

    override fun destroy() {
        interstitialAd = null
    }

    override fun load(activity: Activity, ignoreCondition: Boolean): Boolean {
        // An ad that is still loading or waiting to be shown blocks a second request.
        if (interstitialAd != null) return false
        // A missing model gives an empty unit ID.
        interstitialAd = MaxInterstitialAd(interModel?.adUnitId ?: "")
        interstitialAd?.setListener(this)
        interstitialAd?.loadAd()
        return true
    }

    override fun show(activity: Activity, ignoreCondition: Boolean): Boolean {
        // ignoreCondition skips the delay since the last stored interstitial show.
        if (!ignoreCondition && !isShowDelayPassed(AdConstants.PREF_INTERSTITIAL_AD_SHOWED_TIME, interModel)) return false
        val ad = interstitialAd ?: return false
        ad.showAd(activity)
        return true
    }

    override fun onAdLoaded(ad: MaxAd) {
        adNetworkListener?.adNetworkLoaded(this)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        adNetworkListener?.adNetworkOpened(this)
    }

    override fun onAdClicked(ad: MaxAd) {
        adNetworkListener?.adNetworkClicked(this)
    }

    override fun onAdHidden(ad: MaxAd) {
        // Cleared before the listener runs, so a load started from its callback is not refused.
        interstitialAd = null
        adNetworkListener?.adNetworkClosed(this)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        interstitialAd = null
        adNetworkListener?.adNetworkFailedToLoad(this, error.code)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // A failed display is reported as a load failure, so the rotator moves on as it would
        // after one.
        interstitialAd = null
        adNetworkListener?.adNetworkFailedToLoad(this, error.code)
    }
}
