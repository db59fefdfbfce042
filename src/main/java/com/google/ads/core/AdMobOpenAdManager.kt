package com.google.ads.core

import app.ads.base.OpenAd
import app.ads.listener.AppOpenLoadCallback
import app.ads.listener.FullScreenCallback

import android.app.Activity

import androidx.annotation.Keep

import com.base.AdConstants
import com.base.isShowDelayPassed
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

@Keep
open class AdMobOpenAdManager : OpenAd() {
    /**
     * Cleared through the appOpenAd setter, never directly after a load starts.
     */
    private var isLoading = false

    /**
     * The loaded ad; cleared when it fails, is dismissed or fails to show (the listener classes).
     * Either answer to a load sets it, which ends the request.
     */
    var appOpenAd: AppOpenAd? = null
        set(value) {
            // Any assignment, including the null from destroy, ends the loading state.
            field = value
            isLoading = false
        }
    @JvmField
    var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun isReady(): Boolean = appOpenAd != null

    override fun isLoading(): Boolean = isLoading

    override fun destroy() {
        appOpenAd = null
    }

    override fun load(activity: Activity): Boolean {
        // At most one request at a time, and none while an ad waits to be shown.
        if (appOpenAd == null && !isLoading) {
            isLoading = true
            fullScreenContentCallback = FullScreenCallback(this, 1)
            AppOpenAd.load(activity, openModel?.getId() ?: "", AdRequest.Builder().build(), AppOpenLoadCallback(this))
        }
        // True even when no new request was started.
        return true
    }

    override fun show(activity: Activity): Boolean {
        // Unlike the interstitials there is no override here: the delay since the last open-ad
        // show always applies.
        if (!isShowDelayPassed(AdConstants.PREF_OPEN_AD_SHOWED_TIME, openModel)) return false
        val openAd = appOpenAd ?: return false
        openAd.show(activity)
        return true
    }
}
