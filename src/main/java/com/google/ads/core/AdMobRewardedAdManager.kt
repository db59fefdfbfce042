/*
 * Wraps a Google Mobile Ads rewarded ad behind RewardedAdapter. load picks an ad unit id from
 * rewardedAdModel, adjusted for debug or release builds, and starts an asynchronous
 * RewardedAd.load bound to this manager. isReady and show depend only on the rewardedAd field.
 * destroy clears that field, so the next load requests a new ad.
 */
package com.google.ads.core

import app.ads.base.RewardedAdapter
import app.ads.listener.FullScreenCallback
import app.ads.listener.RewardedLoadCallback

import android.app.Activity

import androidx.annotation.Keep
import androidx.corex.utils.BuildUtils
import androidx.corex.utils.ConvertUtils
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.PrefsUtils

import com.base.AdConstants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

@Keep
open class AdMobRewardedAdManager : RewardedAdapter() {
    @JvmField
    var rewardedAd: RewardedAd? = null
    @JvmField
    var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun isReady(): Boolean {
        return rewardedAd != null
    }

    override fun load(activity: Activity): Boolean {
        var adUnitId = rewardedAdModel?.getId() ?: ""
        if (rewardedAd == null) {
            // Debug builds use the test unit unless "TEST" is configured; release builds refuse the test unit
            if (BuildUtils.isDebug(activity)) {
                if (adUnitId != "TEST")
                    adUnitId = AdConstants.PREF_ADMOD_REWARDED_AD_UNIT_ID_KEY_TEST
            } else {
                if (adUnitId == AdConstants.PREF_ADMOD_REWARDED_AD_UNIT_ID_KEY_TEST) {
                    rewardedAd = null
                    return false
                }
            }
            fullScreenContentCallback = FullScreenCallback(this, 2)
            RewardedAd.load(
                activity,
                adUnitId,
                AdRequest.Builder().build(),
                RewardedLoadCallback(this)
            )
        }
        // Returns true both when a request starts and when an ad is already held. A true result
        // does not mean an ad is ready, since RewardedAd.load reports later through its callback.
        return true
    }

    private fun isValidDelayTime(): Boolean {
        val value = rewardedAdModel?.getTimingConfig()?.getDelayShowRewarded() ?: 0L
        val currentTime = DateTimeUtils.getCurrentTimeMillis()
        // With no saved time, the Int.MIN_VALUE default makes the gap huge, so the check passes.
        // Example: a 30-second delay is 30000 ms, and a show 10000 ms ago gives 10000 < 30000, so
        // false.
        val lastShowTime = PrefsUtils.getLong(AdConstants.PREF_REWARDED_AD_SHOWED_TIME, Int.MIN_VALUE.toLong())
        return currentTime - lastShowTime >= ConvertUtils.secondToMillis(value)
    }

    override fun show(activity: Activity): Boolean {
        // The local copy makes the null check and the show call use the same instance.
        val rewardedAd = this.rewardedAd
        return if (rewardedAd != null) {
            rewardedAd.show(activity) { rewardItem ->
                val rewardedListener = rewardedAdListener
                if (rewardedListener != null) {
                    rewardedListener.onUserEarnedReward(rewardItem.type, rewardItem.amount)
                }
            }
            true
        } else {
            false
        }
    }

    override fun destroy() {
        rewardedAd = null
    }

    companion object {
        private var mInstance: AdMobRewardedAdManager? = null;
    }
}
