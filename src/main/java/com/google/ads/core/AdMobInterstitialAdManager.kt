package com.google.ads.core

import app.ads.base.InterstitialAdapter
import app.ads.listener.FullScreenCallback
import app.ads.listener.InterstitialLoadCallback

import android.app.Activity

import androidx.annotation.Keep

import com.base.AdConstants
import com.base.isShowDelayPassed

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
open class AdMobInterstitialAdManager : InterstitialAdapter() {
    @JvmField
    var isLoading = false
    @JvmField
    var mInterstitialAdAdMob: InterstitialAd? = null
    @JvmField
    var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun isLoading(): Boolean = isLoading

    /**
     * Ready means an ad is held. destroy only drops that reference.
     */
    override fun isReady(): Boolean = mInterstitialAdAdMob != null

    override fun destroy() {
        mInterstitialAdAdMob = null
    }

    override fun load(activity: Activity, ignoreCondition: Boolean): Boolean {
        // One request at a time, and none while a loaded ad waits to be shown.
        if (isLoading || isReady()) return false
        isLoading = true
        // Each load gets a fresh full-screen callback.
        fullScreenContentCallback = FullScreenCallback(this, 0)
        InterstitialAd.load(
            activity,
            interModel?.getId() ?: "",
            AdRequest.Builder().build(),
            InterstitialLoadCallback(this)
        )
        return true
    }

    override fun show(activity: Activity, ignoreCondition: Boolean): Boolean {
        // ignoreCondition skips the delay since the last stored interstitial show.
        if (!ignoreCondition && !isShowDelayPassed(AdConstants.PREF_INTERSTITIAL_AD_SHOWED_TIME, interModel)) return false
        val interstitialAd = mInterstitialAdAdMob ?: return false
        interstitialAd.show(activity)
        return true
    }
}
