package app.ads.listener

import com.google.ads.core.AdMobOpenAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Load callback for AdMobOpenAdManager; stores or clears appOpenAd depending on the result.
 */
class AppOpenLoadCallback(@JvmField val manager: AdMobOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Called when fails to receive an ad.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        manager.appOpenAd = null
        manager.adNetworkListener?.adNetworkFailedToLoad(manager, loadAdError.code)
    }

    /**
     * Called when receives an ad.
     * An AppOpenAd object is given as a parameter, which you can use to show the ad.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        manager.appOpenAd = ad
        // Attached before notifying so that showing the ad from inside adNetworkLoaded still
        // delivers dismissal and show events.
        manager.appOpenAd?.fullScreenContentCallback = manager.fullScreenContentCallback
        manager.adNetworkListener?.adNetworkLoaded(manager)
    }
}
