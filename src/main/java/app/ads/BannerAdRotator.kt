/*
 * Builds one banner ad manager for each configured model and loads them as a fallback chain.
 * loadBanner starts the entry at a given position. The rotator is registered as each manager's
 * network listener, so it receives every load result. On success, the manager's view goes to that
 * manager's banner listener. On failure, loading moves to the next entry; past the last entry, the
 * failing manager's current view, if any, is reported instead. adNetworkActive(false) stops
 * loading and empties the manager list.
 */
package app.ads

import android.content.Context
import com.facebook.ads.core.FanBannerAdManager
import com.gamob.ads.core.GaMobBannerAdManager
import com.google.ads.core.AdMobBannerAdManager
import com.synovan.ads.callback.AdNetworkListener
import com.synovan.ads.callback.BannerAdListener
import app.ads.base.BaseAdManager
import app.ads.base.BannerAdapter
import models.BannerModel

class BannerAdRotator(
    private val context: Context,
    private val bannerAdList: List<BannerModel>

) : AdNetworkListener {
    private val adList = ArrayList<BaseAdManager>()
    private var adEnable = true

    /**
     * Maps type strings to banner classes. Unknown types and classes that are not BannerAdapter are
     * skipped. List order is kept, and it sets the fallback order.
     */
    init {
        val adTypeMap: HashMap<String, Class<*>> = HashMap()
        adTypeMap["admob"] = AdMobBannerAdManager::class.java
        adTypeMap["gamob"] = GaMobBannerAdManager::class.java
        adTypeMap["fan"] = FanBannerAdManager::class.java
        bannerAdList?.forEach {
            val typeClass = adTypeMap[it.type()]
            if (typeClass != null && BannerAdapter::class.java.isAssignableFrom(typeClass)) {
                val bannerAd =
                    (typeClass.getConstructor().newInstance() as BannerAdapter)
                bannerAd.setBannerModel(it)
                bannerAd.setAdNetworkListener(this)
                adList.add(bannerAd)
            }
        }
    }

    /**
     * If any manager is already loading, the caller gets that manager's current view (if it has
     * one) and no new load starts. Otherwise the listener is attached to the entry at position
     * before load, so that the later callbacks can reach it.
     */
    fun loadBanner(position: Int, bannerAdListener: BannerAdListener?) {
        if (!adEnable || position < 0 || position >= adList.size) return
        adList.forEach {
            val adManager = it as BannerAdapter
            if (adManager.isLoading()) {
                val adView = adManager.getAdView()
                if (adView != null) bannerAdListener?.onAdLoaded(adView)
                return
            }
        }
        val bannerAd = adList[position] as BannerAdapter
        bannerAd.setBannerListener(bannerAdListener)
        bannerAd.load(context)
    }

    override fun adNetworkActive(active: Boolean) {
        adEnable = active
        if (!active) {
            // Once the list is cleared, every later loadBanner call fails the range check, even if
            // the network is reported active again.
            adList.clear()
        }
    }

    override fun adNetworkClosed(sender: BaseAdManager) {

    }

    override fun adNetworkClicked(sender: BaseAdManager) {

    }

    override fun adNetworkOpened(sender: BaseAdManager) {

    }

    override fun adNetworkImpression(sender: BaseAdManager) {

    }

    override fun adNetworkLoaded(sender: BaseAdManager) {
        if (sender is BannerAdapter) {
            val adView = sender.getAdView()
            if (adView != null) sender.getBannerListener()?.onAdLoaded(adView)
        }
    }

    override fun adNetworkFailedToLoad(sender: BaseAdManager, errorCode: Int) {
        if (sender is BannerAdapter) {
            // indexOf gives -1 for a sender that is not in the list, so index 0 is rejected. With
            // three entries, a failure at index 1 gives 2 and loads the third entry with the same
            // listener. A failure at index 2 gives 3 and falls back to reporting the view.
            val index = adList.indexOf(sender) + 1
            if (index > 0 && index < adList.size) {
                loadBanner(index, sender.getBannerListener())
            } else {
                val adView = sender.getAdView()
                if (adView != null) sender.getBannerListener()?.onAdLoaded(adView)
            }
        }
    }
}
