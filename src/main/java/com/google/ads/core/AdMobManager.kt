package com.google.ads.core

import android.content.Context

import androidx.annotation.Keep

import com.google.android.gms.ads.MobileAds
import com.synovan.ads.callback.SdkInitListener

/**
 * Starts the Google Mobile Ads SDK, which serves both the "admob" and the "gamob" units.
 */
@Keep
class AdMobManager {

    /**
     * There is one shared instance for the app.
     */
    companion object {
        private val instance = AdMobManager()

        fun get(): AdMobManager = instance
    }

    fun initialize(context: Context, initListener: SdkInitListener) {
        // The listener runs once the SDK reports that its initialization has finished.
        MobileAds.initialize(context) { initListener.onCompleted() }
    }
}
