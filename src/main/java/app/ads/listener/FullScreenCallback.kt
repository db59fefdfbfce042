package app.ads.listener

import app.ads.base.BaseAdManager
import com.google.ads.core.AdMobInterstitialAdManager
import com.google.ads.core.AdMobOpenAdManager
import com.google.ads.core.AdMobRewardedAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Forwards full screen ad events to the manager's network listener.
 * [kind] 0 selects the interstitial manager, 1 the app open manager, any other value the rewarded manager.
 */
class FullScreenCallback(
    @JvmField val manager: BaseAdManager,
    @JvmField val kind: Int,
) : FullScreenContentCallback() {

    /**
     * Called when an ad dismisses the app foreground.
     */
    override fun onAdDismissedFullScreenContent() {
        // Kind 0 resets isLoading and destroys the manager before notifying, so the listener sees
        // a manager ready for a new load.
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                (manager as AdMobInterstitialAdManager).apply {
                    isLoading = false
                    destroy()
                    adNetworkListener?.adNetworkClosed(manager)
                }
            }

            // The app open branch never calls the superclass here or in
            // onAdShowedFullScreenContent; it only clears appOpenAd so the dismissed ad is not
            // shown again.
            1 -> {
                (manager as AdMobOpenAdManager).apply {
                    appOpenAd = null
                    adNetworkListener?.adNetworkClosed(manager)
                }
            }

            else -> {
                // The rewarded manager keeps its rewardedAd on dismissal; only the listener is
                // told.
                super.onAdDismissedFullScreenContent()
                (manager as AdMobRewardedAdManager).adNetworkListener?.adNetworkClosed(manager)
            }
        }
    }

    /**
     * Called when the ad failed to show full screen content.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A failure to show is reported through adNetworkFailedToLoad, so listeners cannot tell it
        // apart from a load failure except by the code.
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (manager as AdMobInterstitialAdManager).apply {
                    isLoading = false
                    destroy()
                    adNetworkListener?.adNetworkFailedToLoad(manager, adError.code)
                }
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (manager as AdMobOpenAdManager).apply {
                    appOpenAd = null
                    adNetworkListener?.adNetworkFailedToLoad(manager, adError.code)
                }
            }

            else -> {
                // For rewarded ads a show failure reaches only the superclass; the listener is not
                // notified.
                super.onAdFailedToShowFullScreenContent(adError)
            }
        }
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                (manager as AdMobInterstitialAdManager).apply {
                    isLoading = false
                    adNetworkListener?.adNetworkImpression(manager)
                }
            }

            1 -> {
                super.onAdImpression()
                (manager as AdMobOpenAdManager).apply {
                    adNetworkListener?.adNetworkImpression(manager)
                }
            }

            // Impressions use kind 2 explicitly, unlike the other methods, so any kind above 2
            // falls to else and is not forwarded.
            2 -> {
                super.onAdImpression()
                (manager as AdMobRewardedAdManager).apply {
                    adNetworkListener?.adNetworkImpression(manager)
                }
            }

            else -> {
                super.onAdImpression()
            }
        }
    }

    /**
     * Called when the ad showed the full screen content.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                (manager as AdMobInterstitialAdManager).apply {
                    isLoading = false
                    adNetworkListener?.adNetworkOpened(manager)
                }
            }

            1 -> {
                (manager as AdMobOpenAdManager).apply {
                    adNetworkListener?.adNetworkOpened(manager)
                }
            }

            else -> {
                super.onAdShowedFullScreenContent()
                (manager as AdMobRewardedAdManager).apply {
                    adNetworkListener?.adNetworkOpened(manager)
                }
            }
        }
    }
}
