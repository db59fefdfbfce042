package androidx.activity

import adconfig.AdConfigServer
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.corex.base.BaseConstants
import com.synovan.ads.AdManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app's start (README): runs the app in Robolectric from its manifest, brings up each activity
 * that the app starts as the system would, and prints every screen that shows with its visible
 * texts, until the main menu is up.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        /**
         * ScreensTest starts and stops this same server through the functions below.
         */
        lateinit var server: AdConfigServer
            private set

        @BeforeClass
        @JvmStatic
        fun startConfigServer() {
            server = AdConfigServer().start()
            // Set in BeforeClass, before any test builds an activity, so the value is in place
            // before the app reads it.
            BaseConstants.baseUrl = server.baseUrl
        }

        @AfterClass
        @JvmStatic
        fun stopConfigServer() = server.stop()

        // Runs the main looper, and the clock with it, while the app's background work answers.
        fun runFor(millis: Long) {
            val looper = shadowOf(Looper.getMainLooper())
            // Moves the clock in 50 ms steps, each after 5 ms of real sleep that lets other
            // threads post their results. runFor(1000) makes 20 steps; a remainder under 50 ms is
            // dropped.
            repeat((millis / 50).toInt()) {
                Thread.sleep(5)
                looper.idleFor(Duration.ofMillis(50))
            }
        }

        // Starts the launcher activity and each activity started after it, until one of the given class shows.
        fun startApp(until: Class<out Activity>, print: Boolean = false): Activity {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var controller: ActivityController<out Activity> = Robolectric.buildActivity(SplashActivity::class.java).setup()
            if (print) printScreen(controller.get())
            var waited = 0
            // Stops after 20 s of looper time, which is 200 rounds, and returns whatever activity
            // is current, so callers must check its class.
            while (!until.isInstance(controller.get()) && waited < 20_000) {
                runFor(100)
                waited += 100
                // Rounds where nothing new started just keep the clock running.
                val intent = app.nextStartedActivity ?: continue
                // A screen that finished itself is destroyed, as the system would.
                if (controller.get().isFinishing) controller.pause().stop().destroy()
                @Suppress("UNCHECKED_CAST")
                val next = Class.forName(intent.component!!.className) as Class<out Activity>
                controller = Robolectric.buildActivity(next, intent).setup()
                if (print) printScreen(controller.get())
            }
            return controller.get()
        }

        private fun printScreen(activity: Activity) {
            println("== ${activity.javaClass.simpleName}")
            fun walk(view: View) {
                // A hidden view is skipped together with its children.
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) println("   ${view.text}")
                else if (view !is ViewGroup && !view.contentDescription.isNullOrBlank()) println("   [${view.contentDescription}]")
                if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
            walk(activity.window.decorView)
        }
    }

    @After
    fun resetAds() {
        // Clears the static ad manager so that the next test's Application starts its own.
        AdManager.instance = null
    }

    @Test
    fun startsUpToTheMainMenu() {
        assertTrue(startApp(MainActivity::class.java, print = true) is MainActivity)
    }
}
