// Stand-in for the Google Mobile Ads SDK (not served by the registries): the banner and native loaders.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adListener: AdListener? = null
    var isLoading = false
        private set
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    /**
     * Loads even with no ad size or unit id set, unlike the real AdView, which throws in that
     * case.
     */
    fun loadAd(adRequest: AdRequest) {
        isLoading = true
        later {
            isLoading = false
            if (adUnitId.isEmpty()) adListener?.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL)) else adListener?.onAdLoaded()
        }
    }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    var isLoading = false
        private set

    fun loadAd(adRequest: AdRequest) {
        isLoading = true
        later {
            isLoading = false
            if (adUnitId.isEmpty()) {
                adListener?.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL))
            } else {
                nativeAdListener?.onNativeAdLoaded(NativeAd())
                adListener?.onAdLoaded()
            }
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(adUnitId, nativeAdListener, adListener)
    }
}
