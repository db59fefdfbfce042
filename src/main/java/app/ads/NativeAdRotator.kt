/*
 * Creates one native ad manager for each configured model and loads them in order into a single
 * AdMobNativeAdView. loadNative stores the requested type and starts the entry at a position,
 * unless some manager is already loading. A load failure retries the next entry with the same
 * type; past the last entry, it hides the view. After any successful load, the first ready
 * manager's view is shown, and that manager may not be the sender. Disabling the network hides the
 * view and drops every manager.
 */
package app.ads

import com.facebook.ads.core.FanNativeAdManager
import com.gamob.ads.core.GaMobNativeAdManager
import com.google.ads.core.AdMobNativeAdManager
import com.synovan.ads.callback.AdNetworkListener
import com.google.ads.impl.AdMobNativeAdView as NativeAdView
import app.ads.base.BaseAdManager
import app.ads.base.NativeAdapter
import models.NativeModel

class NativeAdRotator(
    private val nativeAdView: NativeAdView,
    private val nativeAdList: List<NativeModel>
) : AdNetworkListener {
    private val adList = ArrayList<BaseAdManager>()
    private var adEnable = true
    private var adType = ""

    init {
        val adTypeMap: HashMap<String, Class<*>> = HashMap()
        adTypeMap["admob"] = AdMobNativeAdManager::class.java
        adTypeMap["gamob"] = GaMobNativeAdManager::class.java
        adTypeMap["fan"] = FanNativeAdManager::class.java
        nativeAdList?.forEach {
            val typeClass = adTypeMap[it.type()]
            if (typeClass != null && NativeAdapter::class.java.isAssignableFrom(typeClass)) {
                val nativeAd =
                    (typeClass.getConstructor().newInstance() as NativeAdapter)
                nativeAd.setNativeModel(it)
                nativeAd.setAdNetworkListener(this)
                adList.add(nativeAd)
            }
        }
    }

    fun loadNative(position: Int, type: String) {
        if (!adEnable) return
        // The type is stored before the range check, so a failure retry reuses the type from the
        // most recent call, even if that call's position was out of range.
        adType = type
        if (position >= adList.size || position < 0) return
        if (!adList.any { (it as NativeAdapter).isLoading() }) {
            (adList[position] as NativeAdapter).load(nativeAdView.getContext(), adType)
        }
    }

    override fun adNetworkActive(active: Boolean) {
        adEnable = active
        if (!active) {
            nativeAdView.hideAd()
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
        if (!adEnable) return
        adList.firstOrNull { (it as NativeAdapter).isReady() }
            ?.let { (it as NativeAdapter).getAdView() }
            ?.let { nativeAdView.showAd(it) }
    }

    override fun adNetworkFailedToLoad(sender: BaseAdManager, errorCode: Int) {
        // indexOf gives -1 for an unknown sender, which makes index 0. That case hides the view
        // instead of restarting at the first entry.
        val index = adList.indexOf(sender) + 1
        if (index > 0 && index < adList.size) {
            loadNative(index, adType)
        } else {
            nativeAdView.hideAd()
        }
    }
}
