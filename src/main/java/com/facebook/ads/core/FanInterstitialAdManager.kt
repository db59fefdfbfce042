/*
 * Drives one interstitial through load and show, gated by the time since the display time stored
 * under PREF_INTERSTITIAL_AD_SHOWED_TIME. load checks the isLoading flag and a load window,
 * creates the ad once, and starts a request only when no loaded, valid ad is held. Its listener
 * clears isLoading on every event and passes events for its own ad to adNetworkListener. show
 * checks the display delay and isReady. The companion get returns one lazily created instance,
 * with no locking.
 */
package com.facebook.ads.core

import app.ads.base.InterstitialAdapter

import android.app.Activity

import androidx.annotation.Keep
import androidx.corex.utils.BuildUtils
import androidx.corex.utils.ConvertUtils
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.PrefsUtils

import com.base.AdConstants
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdExtendedListener

@Keep
class FanInterstitialAdManager : InterstitialAdapter() {

    /**
     * Set right after loadAd starts and cleared by any listener callback; while true, load returns
     * false at once.
     */
    private var isLoading = false
    private var mFanInterstitialAd: com.facebook.ads.InterstitialAd? = null

    /**
     * Passes when now minus the stored show time reaches delaySeconds in ms, so a delay of 30
     * needs 30000 ms since the last show. With no stored time, the default Integer.MIN_VALUE makes
     * the difference larger than now. With no config the delay is 0.
     */
    private fun isValidDelayTime(): Boolean {
        return DateTimeUtils.getCurrentTimeMillis() - PrefsUtils.getLong(
            AdConstants.PREF_INTERSTITIAL_AD_SHOWED_TIME, Integer.MIN_VALUE.toLong()
        ) >= ConvertUtils.secondToMillis(interModel?.delayConfig()?.delaySeconds() ?: 0L)
    }

    // Loading may start 10 seconds before the show delay has elapsed.
    private fun isValidLoadTime(): Boolean {
        // With delaySeconds 30 the threshold is 20 s, or 20000 ms; with no config it is 50 − 10 =
        // 40 s.
        return DateTimeUtils.getCurrentTimeMillis() - PrefsUtils.getLong(
            AdConstants.PREF_INTERSTITIAL_AD_SHOWED_TIME, Integer.MIN_VALUE.toLong()
        ) >= ConvertUtils.secondToMillis((interModel?.delayConfig()?.delaySeconds() ?: 50L) - 10)
    }

    override fun destroy() {
        mFanInterstitialAd?.destroy()
        mFanInterstitialAd = null
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun isReady(): Boolean {
        // Ready means an ad exists, the SDK reports it loaded, and it has not been invalidated.
        return mFanInterstitialAd != null && mFanInterstitialAd!!.isAdLoaded && !mFanInterstitialAd!!.isAdInvalidated
    }

    override fun load(activity: Activity, ignoreCondition: Boolean): Boolean {
        if (isLoading) return false
        // ignoreCondition skips only the time window, not the isLoading guard above it.
        if (!ignoreCondition && !isValidLoadTime()) return false
        var placementId = interModel?.placementId() ?: ""
        // Placement choice is the same as for the other formats. Here the release-build test id
        // also clears the field before returning false.
        if (mFanInterstitialAd == null) {
            placementId = if (BuildUtils.isDebug(activity))
                if (placementId == "TEST") placementId else AdConstants.PREF_FAN_INTERSTITIAL_AD_UNIT_ID_KEY_TEST
            else
                if (placementId == AdConstants.PREF_FAN_INTERSTITIAL_AD_UNIT_ID_KEY_TEST) {
                    mFanInterstitialAd = null
                    return false
                } else placementId

            mFanInterstitialAd = com.facebook.ads.InterstitialAd(activity, placementId)
        }
        // A ready ad is left alone and load returns false. Otherwise the held ad gets a new
        // listener and a new request.
        if (!isReady()) {
            mFanInterstitialAd?.let {
                val adListener = object : InterstitialAdExtendedListener {
                    override fun onInterstitialDisplayed(ad: Ad) {
                        isLoading = false
                        if (ad === it) adNetworkListener?.adNetworkOpened(this@FanInterstitialAdManager)
                    }

                    override fun onInterstitialDismissed(ad: Ad) {
                        isLoading = false
                        if (ad === it) adNetworkListener?.adNetworkClosed(this@FanInterstitialAdManager)
                    }

                    override fun onError(ad: Ad, adError: AdError) {
                        isLoading = false
                        // Only an error on this listener's own ad destroys it, clears the field
                        // and reports the failure code. isLoading is reset either way.
                        if (ad === it) {
                            it.destroy()
                            mFanInterstitialAd = null
                            adNetworkListener?.adNetworkFailedToLoad(
                                this@FanInterstitialAdManager, adError.errorCode
                            )
                        }
                    }

                    override fun onAdLoaded(ad: Ad) {
                        isLoading = false
                        if (ad === it) adNetworkListener?.adNetworkLoaded(this@FanInterstitialAdManager)
                    }

                    override fun onAdClicked(ad: Ad) {
                        isLoading = false
                        if (ad === it) adNetworkListener?.adNetworkClicked(this@FanInterstitialAdManager)
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        isLoading = false
                        if (ad === it) adNetworkListener?.adNetworkImpression(this@FanInterstitialAdManager)
                    }

                    override fun onInterstitialActivityDestroyed() {
                        isLoading = false
                    }

                    override fun onRewardedAdCompleted() {
                    }

                    override fun onRewardedAdServerFailed() {
                    }

                    override fun onRewardedAdServerSucceeded() {
                    }
                }
                val loadAdConfig = it.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build()
                it.loadAd(loadAdConfig)
                isLoading = true
            }
            return true
        }
        return false
    }

    override fun show(activity: Activity, ignoreCondition: Boolean): Boolean {
        // ignoreCondition bypasses the delay but not isReady. The result is true only when show()
        // was called on a ready ad.
        if (!ignoreCondition && !isValidDelayTime()) return false
        var isShowed = false
        if (isReady()) {
            mFanInterstitialAd?.show()
            isShowed = true
        }
        return isShowed
    }

    companion object {
        private var mInstance: FanInterstitialAdManager? = null

        /**
         * Not synchronized, so concurrent first calls can each create an instance.
         */
        fun get(): FanInterstitialAdManager {
            if (mInstance == null) {
                mInstance = FanInterstitialAdManager()
            }
            return mInstance!!
        }
    }
}
