/*
 * Abstract entry screen that navigates onward through gotoNextActivity once both the consent (UMP)
 * result and the ad config are known. It also checks for a Play in-app update. onCreate starts the
 * consent request, registers a local receiver for the two broadcasts and starts the update check;
 * onDestroy unregisters the receiver. The receiver combines isUMPRequested with AdManager's
 * isConfigLoaded to decide when to navigate. It either navigates at once or waits DELAY_TIME,
 * depending on whether the open-ad rotator is present and ready.
 */
package androidx.corex.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.base.AdConstants
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.synovan.ads.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
abstract class BaseAppActivity : BaseActivity() {

    /**
     * Navigation needs both the UMP result and the ad config; these flags record which broadcast
     * has already arrived, since either can come first. The config loads once for the app, so its
     * flag is AdManager's and stays set when this screen is opened again.
     */
    private var isUMPRequested = false

    companion object {
        /**
         * Delay in milliseconds. When it applies, navigation waits the full 2000 ms and then
         * proceeds, whether or not the rotator has become ready.
         */
        const val DELAY_TIME = 2000L
    }

    /**
     * Set in checkInAppUpdateImmediate. startInAppImmediateUpdate runs only from that method's
     * success listener, so the value is already set when it is used there.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * As a property initializer this registers during construction, before the activity is
     * started, which the Activity Result API requires. Only RESULT_OK shows the snackbar; other
     * result codes are ignored.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                Snackbar.make(window.decorView, "The application has been successfully updated to the new version", Snackbar.LENGTH_LONG).show()
            }
        }

    /**
     * Both branches first initialize the ad network if it is not yet initialized and AdManager
     * allows requests. This way, whichever broadcast arrives first can start it.
     */
    private val adReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                AdConstants.NOTIFY_UMP_FINISHED -> {
                    isUMPRequested = true
                    if (!AdManager.get().isAdSDKInitialized()) {
                        if (AdManager.get().canRequestAd()) {
                            application?.let { AdManager.get().initializeAdNetwork(it) }
                        }
                    }
                    // If the config is not loaded yet, navigation waits for AD_CONFIG_LOADED.
                    if (AdManager.get().isConfigLoaded) {
                        val openAdRotator = AdManager.get().openAdManager
                        if (openAdRotator != null) {
                            // When the rotator is not ready, navigation runs in lifecycleScope
                            // after DELAY_TIME. The coroutine is cancelled if the activity is
                            // destroyed before the delay ends.
                            if (!openAdRotator.ready) {
                                lifecycleScope.launch {
                                    delay(DELAY_TIME)
                                    gotoNextActivity()
                                }
                            } else {
                                gotoNextActivity()
                            }
                        } else {
                            // With no rotator there is nothing to wait for, so navigation happens
                            // at once.
                            gotoNextActivity()
                        }
                    }
                }

                AdConstants.NOTIFY_AD_CONFIG_LOADED -> {
                    // The flag is stored on AdManager, not on this screen. A later UMP_FINISHED,
                    // even one received by a new instance of this screen, therefore navigates
                    // without this broadcast coming again.
                    AdManager.get().isConfigLoaded = true
                    if (!AdManager.get().isAdSDKInitialized()) {
                        if (AdManager.get().canRequestAd()) {
                            application?.let { AdManager.get().initializeAdNetwork(it) }
                        }
                    }
                    // Without a UMP result this branch does nothing; the UMP_FINISHED branch
                    // navigates later. Whichever broadcast comes second navigates, once.
                    if (isUMPRequested) {
                        val openAdRotator = AdManager.get().openAdManager
                        if (openAdRotator != null) {
                            // The branches are in the opposite order from the UMP branch, but the
                            // outcome is the same: ready means navigate now, not ready means
                            // navigate after DELAY_TIME.
                            if (openAdRotator.ready) {
                                gotoNextActivity()
                            } else {
                                lifecycleScope.launch {
                                    delay(DELAY_TIME)
                                    gotoNextActivity()
                                }
                            }
                        } else {
                            gotoNextActivity()
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses choose the destination. It is called either straight from the receiver or from a
     * coroutine after the delay.
     */
    abstract fun gotoNextActivity()
    /**
     * super.onCreate runs last, after the consent request, the receiver registration and the
     * update check have started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AdManager.get().initializeUMP(this)
        AdManager.get().requestUMP(this)
        registerAdReceiver()
        checkInAppUpdateImmediate()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so broadcasts sent after destroy no longer
        // reach this screen's receiver.
        unregisterAdReceiver()
        super.onDestroy()
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent within this app's process.
     */
    private fun registerAdReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(AdConstants.NOTIFY_UMP_FINISHED)
            addAction(AdConstants.NOTIFY_AD_CONFIG_LOADED)
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(adReceiver, intentFilter)
    }

    private fun unregisterAdReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(adReceiver)
    }

    private fun checkInAppUpdateImmediate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Only UPDATE_AVAILABLE starts a flow. Other availability values do nothing, and so does a
        // failed task, because no failure listener is attached.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startInAppImmediateUpdate(info)
            }
        }
    }

    /**
     * Apps where only a flexible update is allowed are skipped. The outcome of the immediate flow
     * is reported to activityResultLauncher's callback.
     */
    private fun startInAppImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        // Check if an immediate update is allowed
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // Start an immediate update using the provided AppUpdateInfo and ActivityResultLauncher
                appUpdateManager!!.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            } catch (e: Exception) {
                // The update flow could not be started; continue without updating
            }
        }
    }

}
