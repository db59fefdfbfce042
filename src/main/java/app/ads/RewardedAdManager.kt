package app.ads

import android.app.Activity
import app.ads.base.BaseAdManager
import app.ads.base.RewardedAdapter
import com.applovin.ads.core.ApplovinRewardedAdManager
import com.google.ads.core.AdMobRewardedAdManager
import com.synovan.ads.callback.AdNetworkListener
import com.synovan.ads.callback.RewardedAdListener
import models.RewardedAdModel

/**
 * The rewarded rotator: the units load in list order, each failure moving on to the next network;
 * the listener hears when one is ready and, through its manager, of the reward.
 */
class RewardedAdManager(
    private val activity: Activity,
    rewardedAdList: List<RewardedAdModel>
) : AdNetworkListener {
    /**
     * Rotation order: one adapter per model whose type maps to a class, in the models' order. A
     * model with any other type is skipped.
     */
    val adList = ArrayList<RewardedAdapter>()
    /**
     * Set only through adNetworkActive. Once it is false, loadRewarded returns at once.
     */
    var enabled = true
        private set
    var showing = false
        private set

    init {
        val adTypeMap = mapOf(
            "admob" to AdMobRewardedAdManager::class.java,
            "applovin" to ApplovinRewardedAdManager::class.java
        )
        rewardedAdList.forEach { model ->
            adTypeMap[model.type()]?.let {
                // Reflection needs a public no-argument constructor on each mapped class.
                val rewardedAd = it.getConstructor().newInstance()
                rewardedAd.rewardedAdModel = model
                rewardedAd.adNetworkListener = this
                adList.add(rewardedAd)
            }
        }
    }

    fun loadRewarded(position: Int, rewardedAdListener: RewardedAdListener?) {
        // An empty list also returns here, including a list emptied by adNetworkActive(false).
        if (!enabled || position < 0 || position >= adList.size) return
        // An ad still unshown is handed to the new listener instead of loading another.
        val readyAd = adList.find { it.isReady() }
        if (readyAd != null) {
            readyAd.rewardedAdListener = rewardedAdListener
            rewardedAdListener?.onReadyRewardedAd()
            return
        }
        // The listener is stored on the adapter so that a failure can pass it on to the next one.
        adList[position].rewardedAdListener = rewardedAdListener
        adList[position].load(activity)
    }

    override fun adNetworkActive(active: Boolean) {
        enabled = active
        if (!active) {
            // Adapters are destroyed and dropped for good. A later true re-enables loading, but
            // the list stays empty.
            adList.forEach { it.destroy() }
            adList.clear()
        }
    }

    override fun adNetworkOpened(sender: BaseAdManager) {
        showing = true
    }

    override fun adNetworkClosed(sender: BaseAdManager) {
        showing = false
    }

    override fun adNetworkLoaded(sender: BaseAdManager) {
        (sender as RewardedAdapter).rewardedAdListener?.onReadyRewardedAd()
    }

    override fun adNetworkFailedToLoad(sender: BaseAdManager, errorCode: Int) {
        // indexOf gives -1 for an unknown sender, so the index becomes 0 and is excluded. With 3
        // adapters, a failure at 0 tries 1 and a failure at 1 tries 2; a failure at 2 ends the
        // chain.
        val index = adList.indexOf(sender) + 1
        if (index in 1 until adList.size) loadRewarded(index, (sender as RewardedAdapter).rewardedAdListener)
    }
}
