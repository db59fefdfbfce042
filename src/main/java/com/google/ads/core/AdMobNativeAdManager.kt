package com.google.ads.core

import app.ads.base.NativeAdapter
import app.ads.listener.ForwardingAdListener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep
import androidx.corex.R
import androidx.corex.databinding.LayoutAdmobNativeAdMediumUnifiedBinding
import androidx.corex.databinding.LayoutAdmobNativeAdSmallUnifiedBinding

import com.google.ads.impl.AdMobNativeAdView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

@Keep
open class AdMobNativeAdManager : NativeAdapter() {
    /**
     * The request in flight or done; a failed load drops it (ForwardingAdListener).
     */
    @JvmField
    var adLoader: AdLoader? = null
    /**
     * Set only when an ad arrives and has been inflated.
     */
    private var nativeAdView: NativeAdView? = null

    override fun getAdView(): View? = nativeAdView

    /**
     * False before any load.
     */
    override fun isLoading(): Boolean = adLoader?.isLoading == true

    override fun isReady(): Boolean = nativeAdView != null

    override fun load(context: Context, adType: String): Boolean {
        // Cleared first, so isReady stays false until the new ad has been inflated.
        nativeAdView = null
        adLoader = AdLoader.Builder(context, nativeModel?.getId() ?: "")
            .forNativeAd { nativeAd -> nativeAdView = inflateAd(context, adType, nativeAd) }
            .withAdListener(ForwardingAdListener(this, 1))
            .build()
        adLoader?.loadAd(AdRequest.Builder().build())
        return true
    }

    private fun inflateAd(context: Context, adType: String, nativeAd: NativeAd): NativeAdView {
        val inflater = LayoutInflater.from(context)
        // Any adType other than SMALL_TYPE gets the medium layout.
        val adView = if (adType == AdMobNativeAdView.SMALL_TYPE) {
            LayoutAdmobNativeAdSmallUnifiedBinding.inflate(inflater).root
        } else {
            LayoutAdmobNativeAdMediumUnifiedBinding.inflate(inflater).root
        }
        // Both layouts need an ad_headline TextView. If it is missing, setting its text throws.
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        headlineView.text = nativeAd.headline
        adView.headlineView = headlineView
        // The SDK expects asset views to be registered before setNativeAd, so this call stays
        // last.
        adView.setNativeAd(nativeAd)
        return adView
    }
}
