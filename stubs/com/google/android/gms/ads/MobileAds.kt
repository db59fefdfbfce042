// Stand-in for the Google Mobile Ads SDK (not served by the registries): the members the app calls.
// Every answer comes later on the main looper, never inside the call.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

internal fun later(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) = later { listener.onInitializationComplete() }
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

open class AdError(val code: Int)

class LoadAdError(code: Int) : AdError(code)

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    // A unit id gets an ad; an empty one gets no fill.
    internal fun answer(adUnitId: String, ad: AdT) = later {
        if (adUnitId.isEmpty()) onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL)) else onAdLoaded(ad)
    }
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

/**
 * What the full-screen ads share: a show reports shown, then the reward if any, then dismissed.
 */
abstract class FullScreenAd internal constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Every call shows again. The real SDK fails a second show of the same ad through
     * onAdFailedToShowFullScreenContent.
     */
    internal fun present(reward: () -> Unit = {}) {
        later {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdImpression()
            reward()
        }
        later { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }
}
