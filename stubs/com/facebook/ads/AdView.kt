// Stand-in for Meta Audience Network (not served by the registries): the banner, interstitial and
// native ads and their views.
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

enum class AdSize { BANNER_HEIGHT_50 }

class AdView(context: Context, private val placementId: String, adSize: AdSize) : FrameLayout(context), Ad {
    fun buildLoadAdConfig() = LoadAdConfig.Builder()

    fun loadAd(loadAdConfig: LoadAdConfig) = answerLoad(placementId, loadAdConfig.adListener) {}

    fun destroy() {}
}

class InterstitialAd(context: Context, placementId: String) : LoadableAd(placementId) {
    // A shown ad is used up: it is no longer loaded.
    fun show(): Boolean {
        isAdLoaded = false
        val listener = adListener as? InterstitialAdExtendedListener
        later { listener?.onInterstitialDisplayed(this) }
        later { listener?.onInterstitialDismissed(this) }
        return true
    }

    fun destroy() {
        isAdLoaded = false
    }
}

// A stand-in ad has no content.
class NativeAd(context: Context, placementId: String) : LoadableAd(placementId) {
    val advertiserName: String? = null
    val adBodyText: String? = null
    val adSocialContext: String? = null
    val adCallToAction: String? = null
    val sponsoredTranslation: String? = null

    fun hasCallToAction() = adCallToAction != null

    /**
     * Empty here, while Audience Network registers the views for clicks and impressions.
     */
    fun registerViewForInteraction(view: View, mediaView: MediaView, adIconView: MediaView, clickableViews: List<View>) {}

    fun unregisterView() {}

    fun destroy() {
        isAdLoaded = false
    }
}

class NativeAdLayout(context: Context) : FrameLayout(context)

class AdOptionsView(context: Context, nativeAd: NativeAd, nativeAdLayout: NativeAdLayout?) : FrameLayout(context)

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
