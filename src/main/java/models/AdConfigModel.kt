package models

/**
 * The ad config, parsed by Gson from the config JSON: the networks to start and, for each placement
 * kind, its units in fallback order.
 */
class AdConfigModel {
    val networks: List<NetworkModel> = ArrayList()
    val openAds: MutableList<OpenModel> = ArrayList()
    val interstitialAds: MutableList<InterstitialModel> = ArrayList()
    val nativeAds: MutableList<NativeModel> = ArrayList()
    val bannerAds: MutableList<BannerModel> = ArrayList()
    val rewardedAds: MutableList<RewardedAdModel> = ArrayList()
}

/**
 * A network to start: its type and, for AppLovin, the SDK key.
 */
class NetworkModel {
    val type: String = ""
    val appId: String = ""
}

/**
 * One unit of a placement: the network type, the unit id that network knows it by, and the timing.
 */
open class AdModel {
    /**
     * Gson uses the no-argument constructor and then overwrites the fields present in the JSON, so
     * these defaults hold only for absent keys.
     */
    private val type: String = ""
    private val id: String = ""
    /**
     * Null when the JSON has no timing, so callers of getTimingConfig and delayConfig must handle
     * null.
     */
    private val timing: TimingConfig? = null

    fun type() = type

    /**
     * getId, placementId and adUnitId all return the same id.
     */
    fun getId() = id

    fun placementId() = id

    val adUnitId get() = id

    fun getTimingConfig() = timing

    fun delayConfig() = timing
}

/**
 * The least time between two shows of the placement.
 */
class TimingConfig {
    /**
     * Stays 0 when the JSON omits the key; both accessors return this value.
     */
    val delaySeconds: Long = 0

    fun delaySeconds() = delaySeconds

    fun getDelayShowRewarded() = delaySeconds
}

class BannerModel : AdModel()

class InterstitialModel : AdModel()

class NativeModel : AdModel()

class OpenModel : AdModel()

class RewardedAdModel : AdModel()
