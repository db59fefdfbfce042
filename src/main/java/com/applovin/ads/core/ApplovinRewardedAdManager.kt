/*
 * Wraps an AppLovin MAX rewarded ad behind RewardedAdapter. load takes the MaxRewardedAd for the
 * rewardedAdModel ad unit from MaxRewardedAd.getInstance, attaches a listener and requests an ad
 * only when none is held. Lifecycle callbacks go to adNetworkListener. The reward callback goes to
 * rewardedAdListener with its label and amount. Hidden, failed and rewarded events all clear the
 * field, so the next load fetches again. show calls showAd with the activity on any held instance,
 * and get() returns one lazily created shared manager.
 */
package com.applovin.ads.core

import app.ads.base.RewardedAdapter

import android.app.Activity

import androidx.annotation.Keep
import androidx.corex.utils.ConvertUtils
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.PrefsUtils

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.base.AdConstants

@Keep
open class ApplovinRewardedAdManager : RewardedAdapter() {

    private var rewardedAd: MaxRewardedAd? = null

    override fun isReady(): Boolean = rewardedAd?.isReady ?: false

    private val isValidDelayTime: Boolean
        get() {
            // A missing model or timing config gives a delay of 0. For example, a 10-second delay
            // passes once 10000 ms have elapsed since the time stored under the rewarded key.
            val delaySecond = rewardedAdModel?.getTimingConfig()?.delaySeconds ?: 0L

            val currentTime = DateTimeUtils.getCurrentTimeMillis()

            val lastTime =
                PrefsUtils.getLong(
                    AdConstants.PREF_REWARDED_AD_SHOWED_TIME,
                    Int.MIN_VALUE.toLong()
                )
            val diffTime = currentTime - lastTime

            val delayMillis = ConvertUtils.secondToMillis(delaySecond)

            return diffTime >= delayMillis
        }

    override fun destroy() {
        rewardedAd = null
    }

    override fun load(activity: Activity): Boolean {
        val adUnitId = rewardedAdModel?.adUnitId ?: ""

        if (rewardedAd == null) {
            // Taken from MaxRewardedAd.getInstance rather than constructed, unlike the app-open
            // manager.
            rewardedAd = MaxRewardedAd.getInstance(adUnitId)

            if (rewardedAd != null) {
                rewardedAd!!.setListener(object : MaxRewardedAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        adNetworkListener?.adNetworkLoaded(this@ApplovinRewardedAdManager)
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                        adNetworkListener?.adNetworkOpened(this@ApplovinRewardedAdManager)
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        rewardedAd = null
                        adNetworkListener?.adNetworkClosed(this@ApplovinRewardedAdManager)
                    }

                    override fun onAdClicked(ad: MaxAd) {
                        adNetworkListener?.adNetworkClicked(this@ApplovinRewardedAdManager)
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        rewardedAd = null
                        adNetworkListener?.adNetworkFailedToLoad(
                            this@ApplovinRewardedAdManager,
                            error.code
                        )
                    }

                    // Display failures are reported as load failures, and the field is cleared so
                    // show returns false until the next load.
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        rewardedAd = null
                        adNetworkListener?.adNetworkFailedToLoad(
                            this@ApplovinRewardedAdManager,
                            error.code
                        )
                    }

                    // The reward also clears the field, so a later onAdHidden finds it already
                    // null. A null label is sent as an empty string.
                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                        rewardedAd = null
                        rewardedAdListener?.onUserEarnedReward(
                            reward.label ?: "",
                            reward.amount
                        )
                    }
                })

                rewardedAd!!.loadAd()
            }
        }

        // True while a request is pending or an ad is loaded.
        return rewardedAd != null
    }

    override fun show(activity: Activity): Boolean {
        // Readiness is not checked here; callers can ask isReady first.
        if (rewardedAd != null) {
            rewardedAd!!.showAd(activity)
            return true
        }

        return false
    }

    companion object {
        private var mInstance: ApplovinRewardedAdManager? = null
        fun get(): ApplovinRewardedAdManager {
            if (mInstance == null) {
                mInstance = ApplovinRewardedAdManager()
            }
            return mInstance!!
        }
    }
}
