package app.ads

import android.app.Application
import androidx.corex.utils.NotifyUtils
import com.base.AdConstants
import com.synovan.ads.AdManager
import com.synovan.ads.config.ConfigCallback
import models.AdConfigModel

/**
 * The config load's answer for AdManager.initialize: takes the config into the manager and sends
 * AD_CONFIG_LOADED, also on failure, so that the splash screen moves on either way.
 */
class InitConfigCallback(
    @JvmField val kind: Int,
    @JvmField val application: Application,
    @JvmField val manager: AdManager,
) : ConfigCallback {

    override fun onSuccess(config: AdConfigModel) {
        // Both the config and isAdActive are set before the broadcast, so receivers read the new
        // values.
        manager.configModel = config
        // Ads stay off for a premium user and when the config names no unit at all.
        manager.isAdActive = !manager.isPremiumUser() && listOf(
            config.openAds, config.interstitialAds, config.nativeAds, config.bannerAds, config.rewardedAds
        ).any { it.isNotEmpty() }
        NotifyUtils.sendNotify(application, AdConstants.NOTIFY_AD_CONFIG_LOADED)
    }

    override fun onFailed(ex: Exception) {
        // On failure the previous config and isAdActive stay as they were.
        NotifyUtils.sendNotify(application, AdConstants.NOTIFY_AD_CONFIG_LOADED)
    }
}
