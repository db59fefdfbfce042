/*
 * Loads a native ad and, once it is loaded, builds a view for it from layout_fan_native_ad_view
 * that getAdView returns. load creates the NativeAd once with a placement chosen by build type,
 * then starts a request. The listener runs inflateAd on success and passes loaded, error, click
 * and impression events for its own ad to adNetworkListener. isLoading and isReady read the SDK's
 * loaded and invalidated flags on nativeAd; destroy and a same-ad error clear it so the next load
 * starts fresh. get returns one lazily made instance without locking.
 */
package com.facebook.ads.core

import app.ads.base.NativeAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.corex.R
import androidx.corex.utils.BuildUtils
import androidx.corex.utils.SystemUtils

import com.base.AdConstants
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

import java.util.ArrayList

@Keep
class FanNativeAdManager : NativeAdapter() {
    private var nativeAdLayout: NativeAdLayout? = null
    private var nativeAd: NativeAd? = null


    /**
     * Each call builds a new NativeAdLayout and replaces nativeAdLayout, so getAdView always
     * returns the view of the latest loaded ad. The ad is unregistered first, so registering again
     * at the end does not stack registrations.
     */
    private fun inflateAd(context: Context, nativeAd: NativeAd) {
        // Unregister last ad
        nativeAd.unregisterView()
        val screenWidth = SystemUtils.getScreenWidth(context)
        // Add the Ad view into the ad container.
        nativeAdLayout = NativeAdLayout(context)
        val adView: LinearLayout = LayoutInflater.from(context)
            .inflate(R.layout.layout_fan_native_ad_view, nativeAdLayout, false) as LinearLayout
        // Height is a fixed fraction of screen width: a 1080 px wide screen gives 1080 × 900,
        // since 900.0000000000001 truncates to 900.
        nativeAdLayout!!.layoutParams = ViewGroup.LayoutParams(screenWidth, (screenWidth * 0.8333333333333334).toInt())
        nativeAdLayout!!.addView(adView)
        // Add the AdOptionsView
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        val adOptionsView = AdOptionsView(context, nativeAd, nativeAdLayout)
        // The container is cleared before the AdOptionsView goes in at index 0, so exactly one
        // options view is shown.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)

        // Setting the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        // Only the title and call-to-action button take clicks. The media and icon views are
        // passed to the SDK separately below.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
    }

    /**
     * Unregisters before destroying, then drops both references so isLoading, isReady and
     * getAdView report nothing held.
     */
    fun destroy() {
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        nativeAdLayout = null
    }

    override fun getAdView(): View? {
        return nativeAdLayout
    }

    override fun isLoading(): Boolean {
        // True from creation until the SDK reports the ad loaded; false when no ad is held.
        return nativeAd != null && !nativeAd!!.isAdLoaded
    }

    override fun isReady(): Boolean {
        return nativeAd != null && nativeAd!!.isAdLoaded && !nativeAd!!.isAdInvalidated
    }

    override fun load(context: Context, adType: String): Boolean {
        var placementId = nativeModel?.placementId() ?: ""
        // In debug builds any id but "TEST" becomes the test constant; in release builds the test
        // constant makes load return false and creates no ad.
        if (nativeAd == null) {
            placementId = if (BuildUtils.isDebug(context))
                if (placementId == "TEST") placementId else AdConstants.PREF_FAN_NATIVE_AD_UNIT_ID_KEY_TEST
            else
                if (placementId == AdConstants.PREF_FAN_NATIVE_AD_UNIT_ID_KEY_TEST) return false else placementId

            nativeAd = NativeAd(context, placementId)
        }

        // A repeat load reuses the existing NativeAd, even a loaded one, and starts another
        // request with a new listener.
        nativeAd?.let {
            val adListener = object : NativeAdListener {
                override fun onAdLoaded(ad: Ad) {
                    // inflateAd runs on the captured ad before adNetworkLoaded fires, so a
                    // receiver that calls getAdView from that callback gets the new layout.
                    inflateAd(context, it)
                    if (ad === it) adNetworkListener?.adNetworkLoaded(this@FanNativeAdManager)
                }

                override fun onError(ad: Ad, adError: AdError) {
                    // Clearing the ad lets the next load create a fresh NativeAd; an older ad's
                    // error leaves the current one in place.
                    it.destroy()
                    if (nativeAd === it) nativeAd = null
                    if (ad === it) adNetworkListener?.adNetworkFailedToLoad(
                        this@FanNativeAdManager, adError.errorCode
                    )
                }

                override fun onAdClicked(ad: Ad) {
                    if (ad === it) adNetworkListener?.adNetworkClicked(this@FanNativeAdManager)
                }

                override fun onLoggingImpression(ad: Ad) {
                    if (ad === it) adNetworkListener?.adNetworkImpression(this@FanNativeAdManager)
                }

                override fun onMediaDownloaded(ad: Ad) {
                }
            }
            val loadAdConfig = it.buildLoadAdConfig()
                .withAdListener(adListener)
                .build()
            it.loadAd(loadAdConfig)

            return true
        }
        return false
    }

    fun show(): Boolean {
        return true
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mInstance: FanNativeAdManager? = null

        fun get(): FanNativeAdManager {
            if (mInstance == null) {
                mInstance = FanNativeAdManager()
            }
            return mInstance!!
        }
    }
}
