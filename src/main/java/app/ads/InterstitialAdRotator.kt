/*
 * Holds one interstitial manager for each configured model and treats them as an ordered fallback
 * chain. loadInterstitial reports true when some idle manager already holds a ready ad; otherwise
 * it asks the entry at a position to load. A failed load moves on to the next entry without
 * showing. The callbacks track the showing state, store the time an interstitial was shown in
 * preferences, and broadcast open and close notifications. A pending-show flag, set through
 * setPendingShow, makes the next close start a new load from the first entry with showing
 * requested.
 */
package app.ads

import android.app.Activity
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.NotifyUtils
import androidx.corex.utils.PrefsUtils
import com.applovin.ads.core.ApplovinInterstitialAdManager
import com.base.AdConstants
import com.gamob.ads.core.GaMobInterstitialAdManager
import com.google.ads.core.AdMobInterstitialAdManager
import com.synovan.ads.callback.AdNetworkListener
import app.ads.base.BaseAdManager
import app.ads.base.InterstitialAdapter
import models.InterstitialModel

class InterstitialAdRotator(
    private val activity: Activity,
    private val interAdList: List<InterstitialModel>
) : AdNetworkListener {
    val adList = ArrayList<InterstitialAdapter>()
    private var adEnable = true
    var isAdLoading = false
    var isAdShowing = false
    val enabled get() = adEnable
    val showing get() = isAdShowing
    fun setPendingShow(pendingShow: Boolean) { isAdLoading = pendingShow }

    init {
        val adTypeMap: HashMap<String, Class<*>> = HashMap()
        adTypeMap["admob"] = AdMobInterstitialAdManager::class.java
        adTypeMap["gamob"] = GaMobInterstitialAdManager::class.java
        adTypeMap["applovin"] = ApplovinInterstitialAdManager::class.java
        interAdList.forEach {
            val typeClass = adTypeMap[it.type()]
            if (typeClass != null && InterstitialAdapter::class.java.isAssignableFrom(typeClass)) {
                val interAd =
                    (typeClass.getConstructor().newInstance() as InterstitialAdapter)
                interAd.setInterModel(it)
                interAd.setAdNetworkListener(this)
                adList.add(interAd)
            }
        }
    }

    /**
     * Returns true without loading when any idle manager is ready, so the caller can show that ad.
     * Otherwise it returns load's result for the entry at position. It returns false if that entry
     * is already loading or the position is out of range.
     */
    fun loadInterstitial(position: Int, isShow: Boolean): Boolean {
        if (!adEnable || position < 0 || position >= adList.size) return false
        for (i in 0 until adList.size) {
            val adManager = adList[i]
            if (!adManager.isLoading() && adManager.isReady()) return true
        }
        val interAd = adList[position]
        if (!interAd.isLoading()) return interAd.load(activity, isShow)
        return false
    }

    override fun adNetworkActive(active: Boolean) {
        adEnable = active
        if (!active) {
            for (i in 0 until adList.size) adList[i].destroy()
            adList.clear()
        }
    }

    override fun adNetworkClosed(sender: BaseAdManager) {
        isAdShowing = false
        if (sender is InterstitialAdapter) {
            // After the current ad closes, the chain restarts at index 0 with isShow true. The
            // flag is cleared first, so a later close does not start the load again.
            if (isAdLoading) {
                isAdLoading = false
                loadInterstitial(0, true)
            }
        }
        NotifyUtils.sendNotify(
            activity.applicationContext,
            AdConstants.NOTIFY_INTERSTITIAL_AD_CLOSED
        )
    }

    override fun adNetworkClicked(sender: BaseAdManager) {

    }

    override fun adNetworkOpened(sender: BaseAdManager) {
        isAdShowing = true
        PrefsUtils.putLong(AdConstants.PREF_INTERSTITIAL_AD_SHOWED_TIME, DateTimeUtils.getCurrentTimeMillis())
        NotifyUtils.sendNotify(
            activity.applicationContext,
            AdConstants.NOTIFY_INTERSTITIAL_AD_OPENED
        )
    }

    override fun adNetworkImpression(sender: BaseAdManager) {

    }

    override fun adNetworkLoaded(sender: BaseAdManager) {

    }

    override fun adNetworkFailedToLoad(sender: BaseAdManager, errorCode: Int) {
        // Each retry moves forward one entry with isShow false. A failure of the last entry, or of
        // a sender that is not in the list (index 0), ends the chain.
        val index = adList.indexOf(sender) + 1
        if (index > 0 && index < adList.size) loadInterstitial(index, false)
    }
}
