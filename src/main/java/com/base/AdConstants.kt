/*
 * Holds the shared string constants for the ad code. It defines preference keys read through
 * PrefsUtils, the stored config default, broadcast action names, provider identifiers and
 * per-format default ad unit IDs. Code holds no state or behavior; the ad managers read these
 * names, for example the last-shown time keys used in their delay checks.
 */
package com.base

import androidx.annotation.Keep

@Keep
object AdConstants {

    /**
     * Each SHOWED_TIME key holds a millisecond timestamp. The open and rewarded managers read
     * their own key, falling back to Int.MIN_VALUE when it is unset.
     */
    const val PREF_AD_SHOWED_TIME = "PREF_AD_SHOWED_TIME"
    const val PREF_OPEN_AD_SHOWED_TIME = "PREF_OPEN_AD_SHOWED_TIME"
    const val PREF_INTERSTITIAL_AD_SHOWED_TIME = "PREF_INTERSTITIAL_AD_SHOWED_TIME"
    const val PREF_REWARDED_AD_SHOWED_TIME = "PREF_REWARDED_AD_SHOWED_TIME"

    const val PREF_AD_COUNTER_TODAY = "PREF_AD_COUNTER_TODAY"
    const val PREF_PREMIUM_USER = "PREF_PREMIUM_USER"
    const val PREF_BANNER_AD_UNIT_ID = "PREF_BANNER_AD_UNIT_ID"

    const val PREF_NATIVE_AD_UNIT_ID = "PREF_NATIVE_AD_UNIT_ID"
    const val PREF_INTERSTITIAL_AD_UNIT_ID = "PREF_INTERSTITIAL_AD_UNIT_ID"
    const val PREF_REWARDED_AD_UNIT_ID = "PREF_REWARDED_AD_UNIT_ID"
    const val PREF_OPEN_AD_UNIT_ID = "PREF_OPEN_AD_UNIT_ID"
    /**
     * The delay keys are separate from the delaySeconds value in each model's timing config, which
     * is what the shown managers read.
     */
    const val PREF_INTERSTITIAL_AD_DELAY_TIME = "PREF_INTERSTITIAL_AD_DELAY_TIME"
    const val PREF_REWARDED_AD_DELAY_TIME = "PREF_REWARDED_AD_DELAY_TIME"
    const val PREF_OPEN_AD_DELAY_TIME = "PREF_OPEN_AD_DELAY_TIME"

    const val PREF_CONFIG_CONTENT = "PREF_CONFIG_CONTENT"
    /**
     * This default for the PREF_CONFIG_CONTENT key is one opaque literal and is kept exactly as
     * written.
     */
    const val PREF_CONFIG_CONTENT_DEFAULT =
        "zdlpgz9JiCxQu3NGeFQWKysnAFFodBtIQLqHfnARgB4S0bbHdjUTGtgmGHsGGDkRJskv5GKWy38OSnNLzcw6QUAEVqG0RqrU2ZncvbwEDmaTdrRbJooeWsZW0eOkibp9oYjEhVT1id7WqrntTpVfhTTkkb7CM1dEnufqDsxL9elypqZSRiWZcL4XoM3JyR10Lh7cd3ccfp3p5s0Q4IXM9KGD9FQltjXgVuuK0NMZ9YLMX5b2Fme6RbICHumfvHkKhKEiCWjzADl83WlWcGugTJMVlA8qgNBA9SOhVKm24exSRVIAC0ljsTkLmLkBwNw20GJoeVf5mAKLCcRUFeR78iKUo24x8IWMzNiyrx0EVFL54M00uQIbjcOrzInCe78jzTfVVPgBF3le9rphCj6xl3F0ATCov3F9BYVGcTHzCI1WHR"
    const val PREF_CONFIG_CONTENT_IS_BASE_CODE_62 = "PREF_CONFIG_CONTENT_IS_BASE_CODE_62"

    /**
     * These are app-defined broadcast actions, even though they use the android.intent.action
     * prefix.
     */
    const val NOTIFY_AD_CONFIG_LOADED = "android.intent.action.AD_CONFIG_LOADED"

    const val NOTIFY_UMP_FINISHED = "android.intent.action.UMP_FINISHED"
    const val NOTIFY_OPEN_AD_OPENED = "android.intent.action.OPEN_AD_OPENED"
    const val NOTIFY_OPEN_AD_CLOSED = "android.intent.action.OPEN_AD_CLOSED"
    const val NOTIFY_INTERSTITIAL_AD_OPENED = "android.intent.action.INTERSTITIAL_AD_OPENED"
    const val NOTIFY_INTERSTITIAL_AD_CLOSED = "android.intent.action.INTERSTITIAL_AD_CLOSED"

    /**
     * The values are lowercase provider names, although the constant names carry the PREF_ prefix.
     */
    const val PREF_ADMOD_PROVIDER = "admob"
    const val PREF_FAN_PROVIDER = "fan"
    const val PREF_APPLOVIN_PROVIDER = "applovin"
    const val PREF_GAMOB_PROVIDER = "gamob"


    /**
     * Each format has one ID in publisher/unit form: native, banner, interstitial, rewarded and
     * app-open.
     */
    const val PREF_ADMOD_NATIVE_AD_UNIT_ID_KEY_TEST =
        "ca-app-pub-3940256099942544/2247696110" //Test
    const val PREF_ADMOD_BANNER_AD_UNIT_ID_KEY_TEST =
        "ca-app-pub-3940256099942544/6300978111" //Test

    const val PREF_ADMOD_INTERSTITIAL_AD_UNIT_ID_KEY_TEST =
        "ca-app-pub-3940256099942544/1033173712" //Test
    const val PREF_ADMOD_REWARDED_AD_UNIT_ID_KEY_TEST =
        "ca-app-pub-3940256099942544/5224354917" //Test
    const val PREF_ADMOD_OPEN_AD_UNIT_ID_KEY_TEST =
        "ca-app-pub-3940256099942544/9257395921" //Test

    const val PREF_FAN_NATIVE_AD_UNIT_ID_KEY_TEST = "YOUR_PLACEMENT_ID"
    /**
     * This value joins a format tag and an ID with a '#' separator.
     */
    const val PREF_FAN_BANNER_AD_UNIT_ID_KEY_TEST =
        "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID"
    const val PREF_FAN_INTERSTITIAL_AD_UNIT_ID_KEY_TEST = "YOUR_PLACEMENT_ID"

    /**
     * AppLovin entries exist only for the app-open and interstitial formats.
     */
    const val PREF_APPLOVIN_OPEN_AD_UNIT_ID_KEY_TEST =
        "YOUR_AD_UNIT_ID"
    const val PREF_APPLOVIN_INTERSTITIAL_AD_UNIT_ID_KEY_TEST =
        "YOUR_AD_UNIT_ID"
}
