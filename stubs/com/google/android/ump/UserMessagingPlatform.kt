// Stand-in for Google's User Messaging Platform (not served by the registries): the members the app
// calls. The consent update answers later on the main looper, with consent that allows ads and no
// form to show; the privacy options form completes at once.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context) = consentInformation

    /**
     * Dismisses at once, with no error and no form, even where the real platform would show the
     * consent form first.
     */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}

class ConsentInformation internal constructor() {
    private var canRequestAds = false
    val isConsentFormAvailable = false
    var privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED
        private set

    fun canRequestAds() = canRequestAds

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post {
            canRequestAds = true
            // Users in the EEA (or a debug geography set there) must be able to reach their privacy options.
            privacyOptionsRequirementStatus = if (params.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                PrivacyOptionsRequirementStatus.REQUIRED else PrivacyOptionsRequirementStatus.NOT_REQUIRED
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    fun reset() {
        canRequestAds = false
    }

    enum class PrivacyOptionsRequirementStatus { REQUIRED, NOT_REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

class FormError(val errorCode: Int)

class ConsentForm private constructor() {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class ConsentRequestParameters private constructor(val debugGeography: Int) {
    class Builder {
        private var debugGeography = 0

        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debugGeography = settings.debugGeography }

        fun build() = ConsentRequestParameters(debugGeography)
    }
}

class ConsentDebugSettings private constructor(val debugGeography: Int) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var debugGeography = 0

        fun setDebugGeography(debugGeography: Int) = apply { this.debugGeography = debugGeography }

        /**
         * The id is dropped here. The real builder registers it as a test device.
         */
        fun addTestDeviceHashedId(hashedId: String) = this

        fun build() = ConsentDebugSettings(debugGeography)
    }
}
