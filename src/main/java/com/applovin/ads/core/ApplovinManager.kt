package com.applovin.ads.core

import android.content.Context

import androidx.annotation.Keep

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.synovan.ads.callback.SdkInitListener

/**
 * There is one shared instance.
 */
@Keep
class ApplovinManager {

    companion object {
        private val instance = ApplovinManager()

        fun get(): ApplovinManager = instance
    }

    /**
     * The listener is told once the SDK for this key has finished initializing.
     */
    fun initialize(context: Context, sdkKey: String, initListener: SdkInitListener) {
        AppLovinSdk.getInstance(sdkKey, AppLovinSdkSettings(context), context)
            .initializeSdk { initListener.onCompleted() }
    }
}
