package app.ads.listener

import com.google.ads.core.AdMobInterstitialAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Load callback for AdMobInterstitialAdManager; clears isLoading on either outcome so another load
 * can start.
 */
class InterstitialLoadCallback(@JvmField val manager: AdMobInterstitialAdManager) : InterstitialAdLoadCallback() {

    /**
     * Called when fails to receive an ad.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoading = false
        // destroy runs before the listener is notified, so a reload from the listener starts from
        // a cleared manager.
        manager.destroy()
        manager.adNetworkListener?.adNetworkFailedToLoad(manager, loadAdError.code)
    }

    /**
     * Called when receives an ad.
     * An InterstitialAd object is given as a parameter, which you can use to show the ad.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        manager.isLoading = false
        manager.mInterstitialAdAdMob = interstitialAd
        manager.mInterstitialAdAdMob?.setImmersiveMode(true)
        // Set the FullScreenContentCallback on the AdMob interstitial ad.
        manager.mInterstitialAdAdMob?.fullScreenContentCallback = manager.fullScreenContentCallback
        manager.adNetworkListener?.adNetworkLoaded(manager)
    }
}
