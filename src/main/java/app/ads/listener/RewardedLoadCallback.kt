package app.ads.listener

import com.google.ads.core.AdMobRewardedAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Load callback for AdMobRewardedAdManager; stores or clears rewardedAd depending on the result.
 */
class RewardedLoadCallback(@JvmField val manager: AdMobRewardedAdManager) : RewardedAdLoadCallback() {

    /**
     * Called when fails to receive an ad.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        manager.rewardedAd = null
        manager.adNetworkListener?.adNetworkFailedToLoad(manager, loadAdError.code)
    }

    /**
     * Called when receives an ad. An AdMob RewardedAd object is given as a parameter, which you can use to show the ad.
     */
    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        manager.rewardedAd = ad
        // The callback is set before adNetworkLoaded fires, so a listener that shows the ad at
        // once still gets its full screen events.
        manager.rewardedAd?.fullScreenContentCallback = manager.fullScreenContentCallback
        manager.adNetworkListener?.adNetworkLoaded(manager)
    }
}
