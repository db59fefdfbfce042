/*
 * Wraps one AppLovin MAX app-open ad behind the OpenAd base type and turns MAX callbacks into
 * adNetworkListener events. load builds a MaxAppOpenAd for the openModel ad unit and starts a
 * request only when no instance is held. The listener clears that instance when the ad is hidden
 * or fails to load or display, so a later load starts fresh. show first checks that enough time
 * has passed since the stored last-shown time, then shows the held instance. get() returns one
 * lazily created shared manager.
 */
package com.applovin.ads.core

import app.ads.base.OpenAd

import android.app.Activity

import androidx.annotation.Keep
import androidx.corex.utils.ConvertUtils
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.PrefsUtils

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.base.AdConstants

@Keep
class ApplovinOpenAdManager : OpenAd() {

    /**
     * Null means nothing is requested; non-null means a request is pending or an ad is loaded.
     */
    private var appOpenAd: MaxAppOpenAd? = null

    override fun isReady(): Boolean = appOpenAd?.isReady ?: false

    /**
     * Example: delaySeconds 30 and a stored time 20000 ms ago gives 20000 < 30000, so false. With
     * no stored time, the Int.MIN_VALUE fallback makes the difference currentTime plus 2147483648
     * ms.
     */
    private val isValidDelayTime: Boolean
        get() {
            val delaySecond = openModel?.getTimingConfig()?.delaySeconds ?: 0L

            val currentTime = DateTimeUtils.getCurrentTimeMillis()

            val lastTime =
                PrefsUtils.getLong(AdConstants.PREF_OPEN_AD_SHOWED_TIME, Int.MIN_VALUE.toLong())
            val diffTime = currentTime - lastTime

            val delayMillis = ConvertUtils.secondToMillis(delaySecond)

            return diffTime >= delayMillis
        }

    /**
     * Loading is inferred: an instance is held but MAX does not yet report it ready.
     */
    override fun isLoading(): Boolean {
        return appOpenAd != null && !appOpenAd!!.isReady
    }

    override fun destroy() {
        appOpenAd = null
    }

    override fun load(activity: Activity): Boolean {
        val adUnitId = openModel?.adUnitId ?: ""

        // Guard against duplicate requests; calling again while pending returns true without a new
        // request.
        if (appOpenAd == null) {
            appOpenAd = MaxAppOpenAd(adUnitId)
            appOpenAd?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    adNetworkListener?.adNetworkLoaded(this@ApplovinOpenAdManager)
                }

                // Display failures are reported through the load-failure callback with the MAX
                // error code.
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    appOpenAd = null
                    adNetworkListener?.adNetworkFailedToLoad(
                        this@ApplovinOpenAdManager,
                        error.code
                    )
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    adNetworkListener?.adNetworkOpened(this@ApplovinOpenAdManager)
                }

                // Clearing here lets the next load create and request a new ad.
                override fun onAdHidden(ad: MaxAd) {
                    appOpenAd = null
                    adNetworkListener?.adNetworkClosed(this@ApplovinOpenAdManager)
                }

                override fun onAdClicked(ad: MaxAd) {
                    adNetworkListener?.adNetworkClicked(this@ApplovinOpenAdManager)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    appOpenAd = null
                    adNetworkListener?.adNetworkFailedToLoad(
                        this@ApplovinOpenAdManager,
                        error.code
                    )
                }
            })

            appOpenAd?.loadAd()
        }

        // True only means an instance exists, not that it has loaded.
        return appOpenAd != null
    }

    override fun show(activity: Activity): Boolean {
        // The delay check runs before the null check, so a held ad stays unshown until the delay
        // passes.
        if (!isValidDelayTime) {
            return false
        }

        if (appOpenAd != null) {
            appOpenAd?.showAd()
            return true
        }

        return false
    }

    companion object {
        private var mInstance: ApplovinOpenAdManager? = null
        fun get(): ApplovinOpenAdManager {
            if (mInstance == null) {
                mInstance = ApplovinOpenAdManager()
            }
            return mInstance!!
        }
    }
}
