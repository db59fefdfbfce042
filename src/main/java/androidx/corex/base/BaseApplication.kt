package androidx.corex.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.Keep
import androidx.corex.media.SoundManager
import androidx.corex.utils.PrefsUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.synovan.ads.AdManager

/**
 * The app's Application: opens the preferences and the sounds, follows the activity on screen and starts the ads;
 * when the app comes back to the foreground the app-open ad shows over that activity.
 */
@Keep
open class BaseApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * The last activity started or resumed. It is cleared only when that same activity is
     * destroyed, so it can point at a stopped activity.
     */
    var currentActivity: Activity? = null
        private set

    companion object {
        @JvmStatic
        fun handleLifecycleEvent(application: BaseApplication, source: LifecycleOwner, event: Lifecycle.Event) {
            // Only the process coming back to the foreground shows the app-open ad. Nothing is
            // shown while no activity is known.
            if (event == Lifecycle.Event.ON_START) {
                application.currentActivity?.let { AdManager.get().showOpenAd(it) }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // PrefsUtils and SoundManager hold lateinit state, so any use of them before these two
        // calls throws UninitializedPropertyAccessException.
        PrefsUtils.initialize(this)
        SoundManager.get().initialize(this)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(StateChangeDispatcher(this, 0))
        AdManager.get().initialize(this)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // An identity check: a newer activity may already have replaced this one, and that one
        // must not be cleared.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
