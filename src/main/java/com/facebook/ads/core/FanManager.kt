/*
 * Starts the Audience Network SDK. In debug builds it first turns on the SDK debugger and test
 * mode. It then builds init settings whose listener calls onCompleted only on a successful result,
 * so a failed init reports nothing to initListener. get returns one instance, created under
 * double-checked locking on the companion.
 */
package com.facebook.ads.core

import android.content.Context

import androidx.annotation.Keep
import androidx.corex.utils.BuildUtils

import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.synovan.ads.callback.SdkInitListener

@Keep
class FanManager {

    companion object {
        @Volatile
        private var instance: FanManager? = null

        fun get(): FanManager {
            return instance ?: kotlin.synchronized(this) {
                instance ?: FanManager().also { instance = it }
            }
        }
    }

    fun initialize(context: Context, initListener: SdkInitListener) {
        if (BuildUtils.isDebug(context)) {
            AdSettings.turnOnSDKDebugger(context)
            AdSettings.setTestMode(true)
        }
        val builder: AudienceNetworkAds.InitSettingsBuilder =
            AudienceNetworkAds.buildInitSettings(context).withInitListener { result ->
                if (result.isSuccess) {
                    initListener.onCompleted()
                }
            }
        builder.initialize()
    }
}
