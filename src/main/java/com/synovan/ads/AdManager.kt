/*
 * Central coordinator for the app's ads, reached through one lazily created shared instance. It
 * reads an encrypted ad config from preferences, requests a fresh one, starts each SDK listed in
 * its networks, and builds one rotator per ad format on first use. Loads are gated on isAdActive,
 * UMP consent and a present configModel. Shows pick the first ready ad of a format. initializeUMP
 * must run before requestUMP and before any interstitial, open or rewarded load can pass the
 * consent check. setAdActive(false) empties and drops the config, which stops every later load and
 * show until a config is assigned again.
 */
package com.synovan.ads

import app.ads.AdNetworkInitCallback
import app.ads.BannerAdRotator
import app.ads.InitConfigCallback
import app.ads.InterstitialAdRotator
import app.ads.LoadOpenAdRunner
import app.ads.NativeAdRotator
import app.ads.OpenAdRotator
import app.ads.RewardedAdManager
import app.ads.config.loadConfig as LoadConfigTask
import models.AdConfigModel

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.annotation.Keep
import androidx.corex.base.BaseApplication
import androidx.corex.crypt.CryptManager
import androidx.corex.utils.BuildUtils
import androidx.corex.utils.NotifyUtils
import androidx.corex.utils.PrefsUtils

import com.applovin.ads.core.ApplovinManager
import com.base.AdConstants
import com.facebook.ads.core.FanManager
import com.google.ads.core.AdMobManager
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.synovan.ads.callback.BannerAdListener
import com.synovan.ads.callback.RewardedAdListener
import com.synovan.ads.config.ConfigCallback
import com.google.ads.impl.AdMobNativeAdView as NativeAdView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import java.lang.reflect.InvocationTargetException

@Keep
class AdManager {

    /**
     * Only read inside this class, by isAdSDKInitialized; it is public so code outside this class
     * can set it.
     */
    @JvmField
    var _isAdSDKInitialized: Boolean = false
    /**
     * Null until loadLocalConfig parses a config or outside code assigns one. setAdActive(false)
     * sets it back to null, and every load and show method returns early while it is null.
     */
    @JvmField
    var configModel: AdConfigModel? = null
    /**
     * Starts true. loadLocalConfig recomputes it from whether any ad list is non-empty, initialize
     * sets it to the opposite of the premium flag, and setAdActive overwrites it.
     */
    @JvmField
    var isAdActive: Boolean = true
    // Set when the splash receives AD_CONFIG_LOADED; the config loads once for the app.
    @JvmField
    var isConfigLoaded: Boolean = false
    /**
     * Null until initializeUMP runs. While null, canRequestAd and isPrivacyOptionsRequired return
     * false and requestUMP and resetUMP do nothing.
     */
    private var consentInformation: ConsentInformation? = null

    /**
     * Only showOpenAd consults this flag; other formats ignore it.
     */
    private var _pauseAdByOtherReason: Boolean = false

    /**
     * Each rotator is built on the first load call for its format, using the activity or context
     * of that call. It is then reused for all later calls.
     */
    var openAdManager: OpenAdRotator? = null
        private set
    var interstitialAdManager: InterstitialAdRotator? = null
        private set
    private var bannerAdManager: BannerAdRotator? = null
    private var nativeAdManager: NativeAdRotator? = null
    var rewardedAdManager: RewardedAdManager? = null
        private set

    private val job = Job()
    /**
     * Runs on the main thread. In the shown code, its only use is launching LoadOpenAdRunner after
     * the networks start.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        @Volatile
        @JvmField
        var instance: AdManager? = null
        // Double-checked locking: the volatile read returns an existing instance without locking.
        // The synchronized block checks again so that two racing first callers still share one
        // AdManager.
        fun get(): AdManager {
            instance?.let {
                return it
            }
            return synchronized(AdManager::class) {
                instance?.let {
                    return@synchronized it
                }
                // This local shadows the field, so the next line needs this.instance to store into
                // the companion's field.
                val instance = AdManager()
                this.instance = instance
                instance
            }
        }
    }

    /**
     * Returns false until initializeUMP has run; after that, the answer comes from the UMP SDK's
     * canRequestAds.
     */
    fun canRequestAd(): Boolean {
        return consentInformation != null && consentInformation?.canRequestAds() == true
    }

    /**
     * For premium users nothing is loaded. Otherwise the cached config is applied first, so
     * networks can start from it before the remote request is sent.
     */
    fun initialize(application: Application) {
        if (!isPremiumUser()) {
            loadLocalConfig(application)
            loadConfig(
                application.applicationContext,
                InitConfigCallback(
                    0,
                    application,
                    this
                )
            )
            // Set as the request leaves; InitConfigCallback sets it again when the answer comes.
            // When already premium, this whole block is skipped and isAdActive stays at its
            // previous value.
            isAdActive = !isPremiumUser()
        }
    }

    fun initializeAdNetwork(app: Application) {
        // Needs a config, and does nothing if the SDK flag is already set.
        val configModel = this.configModel ?: return
        if (isAdSDKInitialized()) {
            return
        }
        // Networks start in list order. "unity" and unknown types start nothing, and duplicate
        // entries (for example both "admob" and "gamob") call AdMobManager.initialize once per
        // entry.
        for (ad in configModel.networks) {
            when (ad.type) {
                "admob", "gamob" -> {
                    AdMobManager.get().initialize(
                        app.applicationContext,
                        AdNetworkInitCallback(
                            this,
                            0,
                        )
                    )
                }

                "applovin" -> {
                    // For AppLovin, the entry's appId is passed as the SDK key.
                    val sdkKey = ad.appId
                    ApplovinManager.get().initialize(
                        app.applicationContext,
                        sdkKey,
                        AdNetworkInitCallback(
                            this,
                            1,
                        )
                    )
                }

                "unity" -> {}
                "fan" -> {
                    FanManager.get().initialize(
                        app.applicationContext,
                        AdNetworkInitCallback(
                            this,
                            2,
                        )
                    )
                }

                else -> continue
            }
        }
        // An open ad is attempted here only when the app is a BaseApplication with a current
        // activity; otherwise networks start without one.
        if (app is BaseApplication) {
            val activity = app.currentActivity
            if (activity != null) {
                scope.launch {
                    LoadOpenAdRunner(
                        this@AdManager,
                        app,
                        activity
                    ).run()
                }
            }
        }
    }

    // Reads the stored encrypted config, falling back to the bundled default
    private fun loadLocalConfig(app: Application) {
        // Falls back to the bundled default when nothing has been stored yet.
        val adConfig: String = PrefsUtils.getString(
            AdConstants.PREF_CONFIG_CONTENT,
            AdConstants.PREF_CONFIG_CONTENT_DEFAULT
        )
        // An empty string leaves configModel and isAdActive as they were.
        if (adConfig.isNotEmpty()) {
            try {
                // The base64 check decides the second argument to decrypt, which receives its
                // negation.
                val isBase64 = CryptManager.get().isBase64(adConfig)
                val content: String = CryptManager.get().decrypt(adConfig, !isBase64)
                if (content.isNotEmpty()) {
                    // Malformed JSON throws here and is swallowed below, leaving any earlier
                    // configModel in place.
                    configModel = Gson().fromJson(content, AdConfigModel:: class.java)
                    // Ads count as active if any of the five lists has an entry. For example, one
                    // banner entry and four empty lists give true, and networks start. All five
                    // empty gives false, and no network is started.
                    configModel?.let { config ->
                        isAdActive = config.openAds.isNotEmpty()
                                || config.interstitialAds.isNotEmpty()
                                || config.nativeAds.isNotEmpty()
                                || config.bannerAds.isNotEmpty()
                                || config.rewardedAds.isNotEmpty()
                        if (isAdActive) {
                            initializeAdNetwork(app)
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    private fun loadConfig(context: Context, callback: ConfigCallback) {
        // runBlocking waits only while LoadConfigTask builds the signed request and hands it to
        // AppRequester, which runs it off the main thread; the answer reaches the callback later.
        runBlocking {
            LoadConfigTask(
                context,
                callback
            )
        }
    }

    /**
     * Only configModel gates this method; isAdActive and consent are not checked. An empty banner
     * list reports error 500 to the listener instead of loading, and loading always begins at
     * index 0.
     */
    fun initializeBannerAd(context: Context, listener: BannerAdListener) {
        val configModel = this.configModel ?: return
        if (bannerAdManager == null && configModel.bannerAds.isNotEmpty()) {
            bannerAdManager = BannerAdRotator(context, configModel.bannerAds)
        }
        if (configModel.bannerAds.isNotEmpty()) {
            bannerAdManager?.loadBanner(0, listener)
        } else {
            listener.onAdFailedToLoad(500)
        }
    }

    @Throws(
        java.lang.IllegalAccessException::class,
        java.lang.InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun initializeNativeAd(nativeAdView: NativeAdView, adType: String) {
        val configModel = this.configModel ?: return
        if (nativeAdManager == null && configModel.nativeAds.isNotEmpty()) {
            nativeAdManager = NativeAdRotator(nativeAdView, configModel.nativeAds)
        }
        if (configModel.nativeAds.isNotEmpty()) {
            nativeAdManager?.loadNative(0, adType)
        } else {
            nativeAdView.hideAd()
        }
    }

    /**
     * Must run before requestUMP, canRequestAd and isPrivacyOptionsRequired return anything
     * useful.
     */
    fun initializeUMP(activity: Activity) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
    }

    fun isAdSDKInitialized(): Boolean {
        return _isAdSDKInitialized
    }

    fun isPremiumUser(): Boolean {
        return PrefsUtils.getBoolean("PREF_PREMIUM_USER", false)
    }

    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation != null && consentInformation?.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * False when there is no manager, when it is disabled, or when no ad in its list reports
     * ready.
     */
    fun isReadyRewardedAd(): Boolean {
        if (rewardedAdManager?.enabled == true) {
            for (ad in rewardedAdManager?.adList ?: return false) {
                if (ad.isReady()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Load an interstitial
     * @return true if can load interstitial ad
     */
    fun loadInterstitialAd(
        activity: Activity,
        ignoreCondition: Boolean = false,
        idx: Int = 0,
    ): Boolean {
        // Gates run in order: active flag, consent, then config. The first failing gate returns
        // false before any rotator is created.
        if (!isAdActive) {
            return false
        }
        if (!canRequestAd()) {
            return false
        }
        val configModel = this.configModel ?: return false
        if (interstitialAdManager == null) {
            interstitialAdManager = InterstitialAdRotator(activity, configModel.interstitialAds)
        }
        // A null rotator or a false result both give false.
        return interstitialAdManager?.loadInterstitial(
            idx,
            ignoreCondition
        ) == true
    }

    /**
     * Same gates as the interstitial load, but nothing is returned. The rotator keeps the
     * application passed on the first call.
     */
    fun loadOpenAd(application: BaseApplication, activity: Activity, idx: Int = 0) {
        if (!isAdActive) {
            return
        }
        if (!canRequestAd()) {
            return
        }
        val configModel = this.configModel ?: return
        if (openAdManager == null) {
            openAdManager = OpenAdRotator(application, configModel.openAds)
        }
        openAdManager?.loadOpenAd(activity, idx)
    }

    /**
     * Same gates as the other loads, and loading starts at index 0; the listener is not called
     * when a gate fails.
     */
    fun loadRewardedAd(activity: Activity, listener: RewardedAdListener) {
        if (!isAdActive) {
            return
        }
        if (!canRequestAd()) {
            return
        }
        val configModel = this.configModel ?: return
        if (rewardedAdManager == null) {
            rewardedAdManager = RewardedAdManager(activity, configModel.rewardedAds)
        }
        rewardedAdManager?.loadRewarded(0, listener)
    }

    fun pauseAdByOtherReason(): Boolean {
        return _pauseAdByOtherReason
    }

    fun setPauseAdByOtherReason(pauseAd: Boolean) {
        _pauseAdByOtherReason = pauseAd
    }

    /**
     * Debug builds force EEA geography and register a test device hash so the consent flow can be
     * exercised. Release builds use default debug settings.
     */
    fun requestUMP(activity: Activity) {
        val debugSettings = if (BuildUtils.isDebug(activity)) {
            ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("4BA34512CEE8C9C9E41A6C6393073F29")
                .build()
        } else {
            ConsentDebugSettings.Builder(activity)
                .build()
        }
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        // NOTIFY_UMP_FINISHED is sent once per request. On success with a form, it is sent from
        // the form's completion callback; on success without a form or on failure, it is sent
        // immediately. If consentInformation is null, no request is made and nothing is sent.
        consentInformation?.let { info ->
            info.requestConsentInfoUpdate(
                activity,
                params,
                {
                    if (info.isConsentFormAvailable) {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                            NotifyUtils.sendNotify(activity.applicationContext, AdConstants.NOTIFY_UMP_FINISHED)
                        }
                    } else {
                        NotifyUtils.sendNotify(activity.applicationContext, AdConstants.NOTIFY_UMP_FINISHED)
                    }
                },
                {
                    NotifyUtils.sendNotify(activity.applicationContext, AdConstants.NOTIFY_UMP_FINISHED)
                }
            )
        }
    }

    fun resetUMP() {
        consentInformation?.reset()
    }

    /**
     * The new state is first passed to every rotator that already exists.
     */
    fun setAdActive(enable: Boolean) {
        isAdActive = enable
        openAdManager?.adNetworkActive(enable)
        bannerAdManager?.adNetworkActive(enable)
        nativeAdManager?.adNetworkActive(enable)
        interstitialAdManager?.adNetworkActive(enable)
        rewardedAdManager?.adNetworkActive(enable)
        // Disabling empties all five lists in place and drops the config. Later loads and shows
        // then return early until a new config is assigned.
        if (!isAdActive) {
            configModel?.let { configModel ->
                configModel.openAds.clear()
                configModel.interstitialAds.clear()
                configModel.bannerAds.clear()
                configModel.nativeAds.clear()
                configModel.rewardedAds.clear()
            }
            configModel = null
        }
    }

    /**
     * The premium flag is stored, then ads are switched to its opposite. Setting premium back to
     * false restores only the flag: a config dropped earlier stays null until reloaded.
     */
    fun setPremium(isPremium: Boolean) {
        PrefsUtils.putBoolean("PREF_PREMIUM_USER", isPremium)
        setAdActive(!isPremium)
    }

    /**
     * Show an interstitial
     */
    fun showInterstitialAd(activity: Activity, ignoreCondition: Boolean = false, autoLoadWhenClose: Boolean = false) {
        if (!isAdActive) {
            return
        }
        if (configModel == null) {
            return
        }
        if (interstitialAdManager?.enabled == true) {
            val interstitialAdManager = interstitialAdManager ?: return
            // setPendingShow is called whenever the rotator is enabled, even if no ad turns out to
            // be ready.
            interstitialAdManager.setPendingShow(autoLoadWhenClose)
            // The first ready ad in list order is shown; if none is ready, nothing is shown.
            interstitialAdManager.adList.find { it.isReady() }?.let {
                it.show(activity, ignoreCondition)
            }
        }
    }

    fun showOpenAd(activity: Activity) {
        if (!isAdActive) {
            return
        }
        if (configModel == null) {
            return
        }
        // An open ad is suppressed while an interstitial or rewarded ad is on screen, and while
        // the pause flag is set.
        if (interstitialAdManager?.showing == true || rewardedAdManager?.showing == true) {
            return
        }
        if (_pauseAdByOtherReason) {
            return
        }
        if (openAdManager?.enabled == true) {
            openAdManager?.adList?.find { it.isReady() }?.let {
                it.show(activity)
            }
        }
    }

    fun showPrivacyOptionsForm(activity: Activity) {
        // The empty callback means the form's result is ignored.
        UserMessagingPlatform.showPrivacyOptionsForm(
            activity
        ) { }
    }

    fun showRewardedAd(activity: Activity) {
        if (!isAdActive) {
            return
        }
        if (configModel == null) {
            return
        }
        if (rewardedAdManager?.enabled == true) {
            // As with the other formats, the first ready ad in list order is shown.
            rewardedAdManager?.adList?.find { it.isReady() }?.let {
                it.show(activity)
            }
        }
    }
}
