/*
 * Keeps one app-open ad manager for each configured model, each given the application, and loads
 * them as an ordered fallback chain. ready is true only when nothing is on screen and some manager
 * holds a loaded ad. The open and close callbacks maintain isAdShowing and broadcast
 * notifications. On open, the show time is stored under both the open-ad key and the general ad
 * preference key. A failure moves loading to the next entry, using the application's current
 * activity.
 */
package app.ads

import android.app.Activity
import androidx.corex.base.BaseApplication
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.NotifyUtils
import androidx.corex.utils.PrefsUtils
import com.applovin.ads.core.ApplovinOpenAdManager
import com.base.AdConstants
import com.gamob.ads.core.GaMobOpenAdManager
import com.google.ads.core.AdMobOpenAdManager
import com.synovan.ads.callback.AdNetworkListener
import app.ads.base.BaseAdManager
import app.ads.base.OpenAd
import models.OpenModel

class OpenAdRotator(
    private val application: BaseApplication,
    openAdList: List<OpenModel>?
) : AdNetworkListener {
    val adList = ArrayList<OpenAd>()
    private var adEnable = true
    var isAdShowing = false
    val enabled get() = adEnable
    val ready get() = !isAdShowing && adList.any { it.isReady() }

    init {
        val adTypeMap: HashMap<String, Class<*>> = HashMap()
        adTypeMap["admob"] = AdMobOpenAdManager::class.java
        adTypeMap["gamob"] = GaMobOpenAdManager::class.java
        adTypeMap["applovin"] = ApplovinOpenAdManager::class.java
        openAdList?.forEach {
            val typeClass = adTypeMap[it.type()]
            if (typeClass != null && OpenAd::class.java.isAssignableFrom(typeClass)) {
                val openAd =
                    (typeClass.getConstructor().newInstance() as OpenAd)
                openAd.setApplication(application)
                openAd.setOpenModel(it)
                openAd.setAdNetworkListener(this)
                adList.add(openAd)
            }
        }
    }

    /**
     * Nothing starts if any manager is already loading or already holds a ready ad, so a ready ad
     * is kept until it is shown rather than replaced. For example, with entry 0 ready,
     * loadOpenAd(activity, 1) does nothing.
     */
    fun loadOpenAd(activity: Activity, position: Int) {
        if (!adEnable || position < 0 || position >= adList.size) return
        for (ad in adList) {
            if (ad.isLoading() || ad.isReady()) return
        }
        adList[position].load(activity)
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
        NotifyUtils.sendNotify(
            application.getApplicationContext(),
            AdConstants.NOTIFY_OPEN_AD_CLOSED
        )
    }

    override fun adNetworkClicked(sender: BaseAdManager) {

    }

    override fun adNetworkOpened(sender: BaseAdManager) {
        // isAdShowing is true from open until close or a failure to show.
        isAdShowing = true
        PrefsUtils.putLong(AdConstants.PREF_OPEN_AD_SHOWED_TIME, DateTimeUtils.getCurrentTimeMillis())
        PrefsUtils.putLong(AdConstants.PREF_AD_SHOWED_TIME, DateTimeUtils.getCurrentTimeMillis())
        NotifyUtils.sendNotify(
            application.getApplicationContext(),
            AdConstants.NOTIFY_OPEN_AD_OPENED
        )
    }

    override fun adNetworkImpression(sender: BaseAdManager) {

    }

    override fun adNetworkLoaded(sender: BaseAdManager) {

    }

    override fun adNetworkFailedToLoad(sender: BaseAdManager, errorCode: Int) {
        // Clearing the flag lets ready become true again once another manager finishes loading.
        isAdShowing = false
        if (sender is OpenAd) {
            val index = adList.indexOf(sender) + 1
            if (index > 0 && index < adList.size) {
                // With no current activity, the chain stops at this entry. With one, the next
                // entry loads only if no other manager is loading or ready.
                application.currentActivity?.let { loadOpenAd(it, index) }
            }
        }
    }
}
