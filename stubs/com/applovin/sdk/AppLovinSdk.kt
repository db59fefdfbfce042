// Stand-in for the AppLovin MAX SDK (not served by the registries): its start. The answer comes
// later on the main looper, never inside the call.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    fun initializeSdk(listener: SdkInitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onSdkInitialized() }
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized()
    }

    companion object {
        /**
         * All three arguments are ignored here.
         */
        @JvmStatic
        fun getInstance(sdkKey: String, settings: AppLovinSdkSettings, context: Context) = AppLovinSdk()
    }
}

class AppLovinSdkSettings(context: Context)
