// Stand-in for the AppLovin MAX SDK (not served by the registries): the full-screen ads. A load
// answers later on the main looper: loaded for an ad unit id, no fill for an empty one. A show
// reports displayed, then the reward for a rewarded ad, then hidden.
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

private fun later(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

abstract class MaxFullscreenAd internal constructor(private val adUnitId: String) : MaxAd {
    internal var listener: MaxAdListener? = null
    var isReady = false
        private set

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    /**
     * Reaches no network: any non-empty unit id loads here, an empty one gets no fill.
     */
    fun loadAd() {
        later {
            if (adUnitId.isEmpty()) {
                listener?.onAdLoadFailed(adUnitId, MaxError(NO_FILL))
            } else {
                isReady = true
                listener?.onAdLoaded(this)
            }
        }
    }

    fun showAd(activity: Activity? = null) {
        isReady = false
        later {
            listener?.onAdDisplayed(this)
            rewardUser()
        }
        later { listener?.onAdHidden(this) }
    }

    internal open fun rewardUser() {}

    companion object {
        const val NO_FILL = 204
    }
}

class MaxInterstitialAd(adUnitId: String) : MaxFullscreenAd(adUnitId)

class MaxAppOpenAd(adUnitId: String) : MaxFullscreenAd(adUnitId)

class MaxRewardedAd private constructor(adUnitId: String) : MaxFullscreenAd(adUnitId) {
    // The reward: one unit, unnamed.
    override fun rewardUser() {
        (listener as? MaxRewardedAdListener)?.onUserRewarded(this, MaxReward("", 1))
    }

    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()

        // One ad per unit id, shared by all who ask for it.
        @JvmStatic
        fun getInstance(adUnitId: String) = instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) }
    }
}
