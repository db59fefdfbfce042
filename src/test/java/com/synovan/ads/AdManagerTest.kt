package com.synovan.ads

import androidx.activity.AppStartTest
import app.ads.OpenAdRotator
import app.ads.config.ConfigResponseHandler
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.corex.base.BaseApplication
import androidx.corex.base.BaseConstants
import androidx.corex.crypt.CryptManager
import androidx.corex.utils.PrefsUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.base.AdConstants
import com.facebook.ads.core.FanNativeAdManager
import com.gamob.ads.core.GaMobInterstitialAdManager
import com.google.ads.core.AdMobOpenAdManager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.synovan.ads.callback.BannerAdListener
import com.synovan.ads.callback.RewardedAdListener
import com.synovan.ads.config.ConfigCallback
import models.AdConfigModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AdManagerTest {
    companion object {
        // The Application asks for the config as it starts, before any test body runs.
        @BeforeClass
        @JvmStatic
        fun startServer() = AppStartTest.startConfigServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = AppStartTest.stopConfigServer()

        private val server get() = AppStartTest.server
    }

    private val app: BaseApplication = ApplicationProvider.getApplicationContext()
    private val actions = ArrayList<String>()
    /**
     * Keeps the announced actions in order. The tests check their counts and, for premium, the
     * whole list.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            actions.add(intent.action!!)
        }
    }

    @Before
    fun listen() {
        val filter = IntentFilter()
        listOf(AdConstants.NOTIFY_AD_CONFIG_LOADED, AdConstants.NOTIFY_INTERSTITIAL_AD_OPENED, AdConstants.NOTIFY_OPEN_AD_OPENED)
            .forEach { filter.addAction(it) }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter)
    }

    @After
    fun resetManager() {
        // The config test points baseUrl at "/refused"; this puts it back for the tests that
        // follow.
        BaseConstants.baseUrl = server.baseUrl
        AdManager.instance = null
    }

    /**
     * The sleep gives the config server's thread time to answer. The idle runs what was posted to
     * the main looper. The check fails after 10 s.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // As the splash screen does: the config, then consent, then the networks.
    private fun startAds(): Activity {
        idleUntil { AdConstants.NOTIFY_AD_CONFIG_LOADED in actions }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdManager.get().initializeUMP(activity)
        AdManager.get().requestUMP(activity)
        // Ads may be asked for only after the consent request has answered.
        idleUntil { AdManager.get().canRequestAd() }
        AdManager.get().initializeAdNetwork(app)
        idleUntil { AdManager.get().isAdSDKInitialized() }
        return activity
    }

    @Test
    fun configComesFromTheServerAndServesTheNextStartWhenTheServerRefuses() {
        idleUntil { AdConstants.NOTIFY_AD_CONFIG_LOADED in actions }
        val config = AdManager.get().configModel!!
        // This is the config's banner order. The fallback test relies on gamob coming second.
        assertEquals(listOf("admob", "gamob", "fan"), config.bannerAds.map { it.type() })
        // Interstitial 1 waits 30 s between shows; the delay test moves the stored time back 31 s
        // to get past it.
        assertEquals(30L, config.interstitialAds[1].delayConfig()!!.delaySeconds())
        assertTrue(AdManager.get().isAdActive)
        // The scrambled default yields nothing; the server's answer is stored as it came.
        assertEquals("{", CryptManager.get().decrypt(PrefsUtils.getString("PREF_CONFIG_CONTENT", "")).take(1))

        // A later start whose request is refused still announces the config, the stored one.
        AdManager.instance = null
        // With the prefix, the path's package part becomes "refused/<package>". The signature then
        // no longer matches, so the server answers 403.
        BaseConstants.baseUrl = server.baseUrl + "/refused"
        AdManager.get().initialize(app)
        // Present right after initialize, before any reply: it comes from the copy stored by the
        // first start.
        assertEquals(3, AdManager.get().configModel!!.bannerAds.size)
        // A second announcement shows that the refused start still announced the stored config.
        idleUntil { actions.count { it == AdConstants.NOTIFY_AD_CONFIG_LOADED } == 2 }
    }

    @Test
    fun aReplyThatHoldsNoConfigFails() {
        var failure: Exception? = null
        ConfigResponseHandler(object : ConfigCallback {
            override fun onSuccess(config: AdConfigModel) = throw AssertionError("no config in it")

            override fun onFailed(ex: Exception) {
                failure = ex
            }
        }).onSuccess("Not Found")
        assertEquals("Response Data Error", failure?.message)
    }

    @Test
    fun anOpenAdIsShowingFromOpenToClose() {
        val rotator = OpenAdRotator(app, null)
        val ad = AdMobOpenAdManager()
        // Being loaded alone does not count as showing.
        rotator.adNetworkLoaded(ad)
        assertFalse(rotator.isAdShowing)
        rotator.adNetworkOpened(ad)
        assertTrue(rotator.isAdShowing)
        rotator.adNetworkClosed(ad)
        assertFalse(rotator.isAdShowing)
    }

    @Test
    fun theFanNativeManagerGivesANativeManager() {
        assertEquals(FanNativeAdManager::class.java, FanNativeAdManager.get().javaClass)
    }

    @Test
    fun eachPlacementFallsBackToTheNextNetworkWhenOneHasNoFill() {
        val activity = startAds()
        var banner: View? = null
        AdManager.get().initializeBannerAd(activity, object : BannerAdListener {
            override fun onAdLoaded(adView: View) {
                banner = adView
            }

            override fun onAdFailedToLoad(errorCode: Int) = throw AssertionError("banner failed")
        })
        idleUntil { banner != null }
        // With admob first in the order, a gamob unit id shows that the first network was passed
        // over.
        assertEquals("banner-gamob", (banner as AdView).adUnitId)

        assertTrue(AdManager.get().loadInterstitialAd(activity))
        idleUntil { AdManager.get().interstitialAdManager!!.adList.any { it.isReady() } }
        // Exactly one network holds a ready interstitial.
        assertTrue(AdManager.get().interstitialAdManager!!.adList.single { it.isReady() } is GaMobInterstitialAdManager)
        AdManager.get().showInterstitialAd(activity)
        idleUntil { AdConstants.NOTIFY_INTERSTITIAL_AD_OPENED in actions }

        var reward: Pair<String, Int>? = null
        AdManager.get().loadRewardedAd(activity, object : RewardedAdListener {
            // Shows the ad as soon as it is ready, so the reward arrives without a further call.
            override fun onReadyRewardedAd() = AdManager.get().showRewardedAd(activity)

            override fun onUserEarnedReward(rewardType: String, rewardAmount: Int) {
                reward = rewardType to rewardAmount
            }

            override fun onUserEarnedReward(reward: RewardItem) = Unit
        })
        idleUntil { reward != null }
        // The amount 1 with an empty type is what the MAX rewarded ad gives here.
        assertEquals("" to 1, reward)

        // The open ad was asked for when the networks started; it shows when the app comes to the front.
        idleUntil { AdManager.get().openAdManager?.ready == true }
        // Brings the app to the front, which is when an open ad is shown.
        BaseApplication.handleLifecycleEvent(app, ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        idleUntil { AdConstants.NOTIFY_OPEN_AD_OPENED in actions }
    }

    @Test
    fun interstitialAndOpenAdWaitTheirDelayBeforeShowingAgain() {
        val activity = startAds()
        val manager = AdManager.get()
        manager.loadInterstitialAd(activity)
        idleUntil { manager.interstitialAdManager!!.adList.any { it.isReady() } }
        // Closing the first one loads the next at once.
        manager.showInterstitialAd(activity, autoLoadWhenClose = true)
        idleUntil { AdConstants.NOTIFY_INTERSTITIAL_AD_OPENED in actions && manager.interstitialAdManager!!.adList.any { it.isReady() } }
        // This comes within the delay after the first show, so no second interstitial opens.
        manager.showInterstitialAd(activity)
        idleUntil { manager.openAdManager?.ready == true }
        manager.showOpenAd(activity)
        idleUntil { AdConstants.NOTIFY_OPEN_AD_OPENED in actions && manager.openAdManager?.ready == false }
        // The open ad was used up by showing it, so another is loaded.
        manager.loadOpenAd(app, activity)
        idleUntil { manager.openAdManager?.ready == true }
        // This comes within the delay, so it must not open.
        manager.showOpenAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, actions.count { it == AdConstants.NOTIFY_INTERSTITIAL_AD_OPENED })
        assertEquals(1, actions.count { it == AdConstants.NOTIFY_OPEN_AD_OPENED })

        // Once the 30 s have passed they show.
        val longAgo = System.currentTimeMillis() - 31_000
        // 31 s back is past the 30 s delay, so both may show again.
        PrefsUtils.putLong(AdConstants.PREF_INTERSTITIAL_AD_SHOWED_TIME, longAgo)
        PrefsUtils.putLong(AdConstants.PREF_OPEN_AD_SHOWED_TIME, longAgo)
        manager.showInterstitialAd(activity)
        manager.showOpenAd(activity)
        // 5 = config loaded + interstitial + open ad + the second interstitial + the second open
        // ad.
        idleUntil { actions.size == 5 }
    }

    @Test
    fun premiumStopsAds() {
        val activity = startAds()
        val manager = AdManager.get()
        idleUntil { manager.openAdManager?.ready == true }
        manager.setPremium(true)

        assertFalse(manager.isAdActive)
        // Premium also drops the loaded config.
        assertNull(manager.configModel)
        assertFalse(manager.loadInterstitialAd(activity))
        manager.initializeBannerAd(activity, object : BannerAdListener {
            override fun onAdLoaded(adView: View) = throw AssertionError("banner loaded")

            override fun onAdFailedToLoad(errorCode: Int) = throw AssertionError("banner asked")
        })
        manager.showOpenAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the start-up config announcement: nothing opened after premium.
        assertEquals(listOf(AdConstants.NOTIFY_AD_CONFIG_LOADED), actions)
        assertTrue(manager.isPremiumUser())
    }
}
