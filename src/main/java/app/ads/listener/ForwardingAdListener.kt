package app.ads.listener

import app.ads.base.BaseAdManager
import com.google.ads.core.AdMobBannerAdManager
import com.google.ads.core.AdMobNativeAdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Forwards AdMob banner or native ad events to the manager's network listener.
 * [kind] 0 selects the banner manager, any other value the native manager.
 */
class ForwardingAdListener(
    @JvmField val manager: BaseAdManager,
    @JvmField val kind: Int,
) : AdListener() {

    /**
     * Called when an ad is clicked.
     */
    override fun onAdClicked() {
        // The cast must match kind; a kind of 0 with a native manager, or any other kind with a
        // banner manager, throws ClassCastException at event time rather than at construction.
        when (kind) {
            0 -> {
                super.onAdClicked()
                (manager as AdMobBannerAdManager).adNetworkListener?.adNetworkClicked(manager)
            }

            else -> {
                super.onAdClicked()
                (manager as AdMobNativeAdManager).adNetworkListener?.adNetworkClicked(manager)
            }
        }
    }

    /**
     * Called when an ad is closed.
     */
    override fun onAdClosed() {
        when (kind) {
            0 -> {
                super.onAdClosed()
                (manager as AdMobBannerAdManager).adNetworkListener?.adNetworkClosed(manager)
            }

            else -> {
                super.onAdClosed()
                (manager as AdMobNativeAdManager).adNetworkListener?.adNetworkClosed(manager)
            }
        }
    }

    /**
     * Called when an ad request failed.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // On failure the manager's view or loader reference is cleared before the listener runs,
        // so a listener that reacts by reloading sees no stale instance.
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(adError)
                with(manager as AdMobBannerAdManager) {
                    // Banner managers drop their adView here; the loaded ad is not kept after a
                    // failed request.
                    adView = null
                    adNetworkListener?.adNetworkFailedToLoad(manager, adError.code)
                }
            }

            else -> {
                super.onAdFailedToLoad(adError)
                with(manager as AdMobNativeAdManager) {
                    // Native managers drop their adLoader instead, since that is what holds the
                    // request.
                    adLoader = null
                    adNetworkListener?.adNetworkFailedToLoad(manager, adError.code)
                }
            }
        }
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    override fun onAdImpression() {
        // Every event follows the same shape: the superclass call first, then a forward to the
        // listener, which may be null, in which case the event is only passed to the superclass.
        when (kind) {
            0 -> {
                super.onAdImpression()
                (manager as AdMobBannerAdManager).adNetworkListener?.adNetworkImpression(manager)
            }

            else -> {
                super.onAdImpression()
                (manager as AdMobNativeAdManager).adNetworkListener?.adNetworkImpression(manager)
            }
        }
    }

    /**
     * Called when an ad is loaded.
     */
    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                super.onAdLoaded()
                (manager as AdMobBannerAdManager).adNetworkListener?.adNetworkLoaded(manager)
            }

            else -> {
                super.onAdLoaded()
                (manager as AdMobNativeAdManager).adNetworkListener?.adNetworkLoaded(manager)
            }
        }
    }

    /**
     * Called when an ad opens an overlay that covers the screen.
     */
    override fun onAdOpened() {
        when (kind) {
            0 -> {
                super.onAdOpened()
                (manager as AdMobBannerAdManager).adNetworkListener?.adNetworkOpened(manager)
            }

            else -> {
                super.onAdOpened()
                (manager as AdMobNativeAdManager).adNetworkListener?.adNetworkOpened(manager)
            }
        }
    }
}
