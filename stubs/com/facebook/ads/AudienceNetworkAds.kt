// Stand-in for Meta Audience Network (not served by the registries): the members the app calls.
// Every answer comes later on the main looper, never inside the call.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

internal fun later(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

object AudienceNetworkAds {
    @JvmStatic
    fun buildInitSettings(context: Context) = InitSettingsBuilder()

    class InitSettingsBuilder internal constructor() {
        private var initListener: InitListener? = null

        fun withInitListener(listener: InitListener) = apply { initListener = listener }

        fun initialize() = later { initListener?.onInitialized(InitResult(true)) }
    }

    fun interface InitListener {
        fun onInitialized(result: InitResult)
    }

    class InitResult(val isSuccess: Boolean)
}

// The debugger and test mode change nothing in a stand-in.
object AdSettings {
    @JvmStatic
    fun turnOnSDKDebugger(context: Context) {}

    @JvmStatic
    fun setTestMode(testMode: Boolean) {}
}

interface Ad

class AdError(val errorCode: Int) {
    companion object {
        const val NO_FILL_ERROR_CODE = 1001
    }
}

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface NativeAdListener : AdListener {
    fun onMediaDownloaded(ad: Ad)
}

interface InterstitialAdExtendedListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
    fun onInterstitialActivityDestroyed()
    fun onRewardedAdCompleted()
    fun onRewardedAdServerFailed()
    fun onRewardedAdServerSucceeded()
}

class LoadAdConfig private constructor(internal val adListener: AdListener?) {
    class Builder internal constructor() {
        private var adListener: AdListener? = null

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = LoadAdConfig(adListener)
    }
}

// A placement id gets an ad; an empty one gets no fill.
internal fun Ad.answerLoad(placementId: String, listener: AdListener?, onLoaded: () -> Unit) = later {
    if (placementId.isEmpty()) {
        listener?.onError(this, AdError(AdError.NO_FILL_ERROR_CODE))
    } else {
        onLoaded()
        listener?.onAdLoaded(this)
    }
}

/**
 * What the interstitial and native ads share: loaded and invalidated states and the load.
 */
abstract class LoadableAd internal constructor(private val placementId: String) : Ad {
    var isAdLoaded = false
        internal set
    /**
     * Never turns true in this stub, while the real SDK reports a loaded ad that has expired as
     * invalidated.
     */
    val isAdInvalidated = false
    internal var adListener: AdListener? = null

    fun buildLoadAdConfig() = LoadAdConfig.Builder()

    fun loadAd(loadAdConfig: LoadAdConfig) {
        adListener = loadAdConfig.adListener
        answerLoad(placementId, adListener) { isAdLoaded = true }
    }
}
