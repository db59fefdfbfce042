package app.ads

import com.synovan.ads.AdManager
import com.synovan.ads.callback.SdkInitListener

/**
 * Marks the ad SDKs initialised once a network's SDK has started; [network] is 0 for AdMob, 1 for
 * AppLovin and 2 for Audience Network.
 */
class AdNetworkInitCallback(
    @JvmField val manager: AdManager,
    @JvmField val network: Int,
) : SdkInitListener {

    override fun onCompleted() {
        // Any one network finishing is enough. The network field is not read here.
        manager._isAdSDKInitialized = true
    }
}
