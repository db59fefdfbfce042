package androidx.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.NotifyUtils
import androidx.corex.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.synovan.ads.AdManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.util.Calendar

/**
 * Drives single screens of the app and checks the intents they start, the texts they show and the
 * values they store. It shares AppStartTest's config server.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startConfigServer() = AppStartTest.startConfigServer()

        @AfterClass
        @JvmStatic
        fun stopConfigServer() = AppStartTest.stopConfigServer()
    }

    // The next test's Application starts its own ads.
    @After
    fun resetAds() {
        AdManager.instance = null
    }

    /**
     * Read fresh on each use, since every test runs with a new Application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun click(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // Each call removes the intent from the queue; null means the click started nothing.
        return app.nextStartedActivity
    }

    /**
     * Throws when the ID is not in the current layout, since findViewById then returns null.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun mainMenuButtonsDoTheirJobs() {
        val main = AppStartTest.startApp(MainActivity::class.java)
        val packageName = main.packageName
        assertEquals(DetectorActivity::class.java.name, click(main, R.id.clickDetector)!!.component!!.className)
        assertEquals(AllEnjoySoundActivity::class.java.name, click(main, R.id.clickEnjoy)!!.component!!.className)
        // The rate button must open the store page of this same package.
        assertEquals("market://details?id=$packageName", click(main, R.id.clickRate)!!.data.toString())
        val chooser = click(main, R.id.clickShare)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(main.getString(R.string.text_share_app, packageName), share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(click(main, R.id.clickPolicy)!!.data.toString().startsWith("https://privacy.example/"))
        // Consent outside the EEA needs no privacy options.
        assertEquals(View.GONE, main.findViewById<View>(R.id.clickSetting).visibility)
    }

    @Test
    fun privacyButtonShowsWhenConsentRequiresIt() {
        // A debug build asks for consent as if in the EEA, where privacy options are required.
        RuntimeEnvironment.getApplication().applicationInfo.flags += ApplicationInfo.FLAG_DEBUGGABLE
        val main = AppStartTest.startApp(MainActivity::class.java)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.clickSetting).visibility)
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down and event time are the same, so each call stands alone as a gesture start or end at
        // (10, 10) in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    @Test
    fun holdingTheFingerForTheWholeScanOpensTheCountdownAndLiftingEarlyCancels() {
        // Animation frames follow the clock instead of running ahead of it.
        ShadowChoreographer.setPaused(true)
        val detector = Robolectric.buildActivity(DetectorActivity::class.java).setup().get()
        val scanner = detector.findViewById<View>(R.id.imgTouch)
        touch(scanner, MotionEvent.ACTION_DOWN)
        AppStartTest.runFor(1000)
        touch(scanner, MotionEvent.ACTION_UP)
        AppStartTest.runFor(500)
        // One second of holding is too short for the scan, so lifting the finger cancels it and
        // starts nothing.
        assertEquals(detector.getString(R.string.detector_cancelled), text(detector, R.id.tvStatus))
        assertEquals(null, app.nextStartedActivity)

        touch(scanner, MotionEvent.ACTION_DOWN)
        // The scan ends somewhere between 1 and 4 seconds of holding; if its length changes, these
        // waits must change with it.
        AppStartTest.runFor(4000)
        assertEquals(CountdownActivity::class.java.name, app.nextStartedActivity!!.component!!.className)
        assertTrue(detector.isFinishing)
    }

    @Test
    fun splashMovesOnOnceBothConsentAndTheAdConfigHaveArrived() {
        val context = RuntimeEnvironment.getApplication()
        // Changed only on the main looper, so it turns true only while runFor idles it.
        var configSent = false
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { configSent = true }
        }, IntentFilter("android.intent.action.AD_CONFIG_LOADED"))
        // The app's own config answer comes before any splash hears it.
        repeat(100) { if (!configSent) AppStartTest.runFor(100) }
        // Fails if the config has not arrived within 100 rounds of 100 ms, which is 10 s of looper
        // time.
        assertTrue(configSent)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppStartTest.runFor(3000)
        // A splash created after the app's first broadcast does not move on within 3 s; it moves
        // on only once the broadcast is sent again.
        assertEquals(null, app.nextStartedActivity)
        NotifyUtils.sendNotify(context, "android.intent.action.AD_CONFIG_LOADED")
        AppStartTest.runFor(3000)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity!!.component!!.className)
        // Exactly one start; a second one would mean the splash moved on twice.
        assertEquals(null, app.nextStartedActivity)
        // Destroyed first, so the next check can see only the new splash's start.
        splash.pause().stop().destroy()
        // Opened again while the app runs, the splash moves on with the config it already has.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppStartTest.runFor(3000)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity!!.component!!.className)
        again.pause().stop().destroy()
    }

    // A death time some years ahead, in the afternoon.
    private fun afternoonDeathTime(years: Int) = Calendar.getInstance().apply {
        // Moves the date forward and fixes the time of day, so the hour reads 15 and the second 20
        // whatever the current time.
        add(Calendar.YEAR, years)
        set(Calendar.HOUR_OF_DAY, 15)
        set(Calendar.MINUTE, 30)
        set(Calendar.SECOND, 20)
        set(Calendar.MILLISECOND, 500)
    }.timeInMillis

    @Test
    fun countdownDrawsADeathTimeOnceAndKeepsItAcrossVisits() {
        val first = Robolectric.buildActivity(CountdownActivity::class.java).setup()
        val deathTime = PrefsUtils.getLong("PREFS_DEATH_TIME", 0)
        // The first visit draws a death time in the future and stores it.
        assertTrue(deathTime > DateTimeUtils.getCurrentTimeMillis())
        AppStartTest.runFor(1500)
        val death = Calendar.getInstance().apply { timeInMillis = deathTime }
        // The year field shows the difference in calendar years, not the full years left: a death
        // time in January of next year shows 1.
        val years = death.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR)
        assertEquals(years.toString(), text(first.get(), R.id.yearText))
        assertEquals(death.get(Calendar.DAY_OF_MONTH).toString(), text(first.get(), R.id.dayText))
        first.pause().stop().destroy()

        // A minute away: the death time is absolute and stays; only the stamp moves on.
        val lastStamp = DateTimeUtils.getCurrentTimeMillis() - 60_000L
        PrefsUtils.putLong("PREFS_DEATH_TIME_TRACKING", lastStamp)
        val later = Robolectric.buildActivity(CountdownActivity::class.java).setup().get()
        // Uses >= because the clock may have moved on during setup.
        assertTrue(PrefsUtils.getLong("PREFS_DEATH_TIME_TRACKING", 0) >= lastStamp + 60_000L)
        assertEquals(deathTime, PrefsUtils.getLong("PREFS_DEATH_TIME", 0))
        assertEquals(RefreshActivity::class.java.name, click(later, R.id.refreshButton)!!.component!!.className)
    }

    // Leaves a countdown screen before its intro ends: it settles on the death time's afternoon
    // hour and its second, and ticks only once it shows again.
    private fun stopsDuringTheIntroAndTicksOnReturn(screen: Class<out Activity>, hourId: Int, secondId: Int) {
        ShadowChoreographer.setPaused(true)
        PrefsUtils.putLong("PREFS_DEATH_TIME", afternoonDeathTime(5))
        PrefsUtils.putLong("PREFS_DEATH_TIME_TRACKING", DateTimeUtils.getCurrentTimeMillis())
        val controller = Robolectric.buildActivity(screen).setup()
        // Paused and stopped right after setup, before the intro ends.
        controller.pause().stop()
        AppStartTest.runFor(3000)
        assertEquals("15", text(controller.get(), hourId))
        assertEquals("20", text(controller.get(), secondId))
        controller.restart().start().resume()
        AppStartTest.runFor(2500)
        assertEquals("15", text(controller.get(), hourId))
        // 2.5 s of ticking moves the second away from 20 but cannot carry 15:30:20 into the next
        // hour.
        assertNotEquals("20", text(controller.get(), secondId))
        controller.pause().stop().destroy()
    }

    @Test
    fun countdownStopsDuringTheIntroAndTicksOnReturn() =
        stopsDuringTheIntroAndTicksOnReturn(CountdownActivity::class.java, R.id.hourText, R.id.secondText)

    @Test
    fun resultStopsDuringTheIntroAndTicksOnReturn() =
        stopsDuringTheIntroAndTicksOnReturn(ResultActivity::class.java, R.id.hourValue, R.id.secondValue)

    @Test
    fun aWatchedRewardLeadsToTheResultOnReturn() {
        AppStartTest.startApp(MainActivity::class.java)
        val refresh = Robolectric.buildActivity(RefreshActivity::class.java).setup()
        // Half a second for the reward to load; after that only the reward button shows.
        AppStartTest.runFor(500)
        val activity = refresh.get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clickReward).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clickRefresh).visibility)
        // The reward shows in place, so the click starts no activity.
        assertEquals(null, click(activity, R.id.clickReward))
        AppStartTest.runFor(500)
        // Pausing and resuming stands for coming back from the reward; the result opens only at
        // that point.
        refresh.pause().resume()
        assertEquals(ResultActivity::class.java.name, app.nextStartedActivity!!.component!!.className)
    }

    @Test
    fun resultUpdateStoresTheShownGiftAndReturnsToTheCountdown() {
        val now = DateTimeUtils.getCurrentTimeMillis()
        // Five 365-day years in ms: 5 × 31,536,000,000 = 157,680,000,000.
        val deathTime = now + 5L * 365 * 24 * 60 * 60 * 1000
        PrefsUtils.putLong("PREFS_DEATH_TIME", deathTime)
        // Stamped 5 s back, as if the app was last seen 5 s ago.
        PrefsUtils.putLong("PREFS_DEATH_TIME_TRACKING", now - 5000)
        val result = Robolectric.buildActivity(ResultActivity::class.java).setup().get()
        val plus = listOf(R.id.yearPlus, R.id.dayPlus, R.id.hourPlus, R.id.minutePlus, R.id.secondPlus)
            .map { text(result, it).removePrefix("+").toLong() }
        // Turns the shown gift into ms with 365-day years. For example, +1 year and +2 days gives
        // 367 × 86,400,000 = 31,708,800,000.
        val gift = ((((plus[0] * 365 + plus[1]) * 24 + plus[2]) * 60 + plus[3]) * 60 + plus[4]) * 1000
        assertEquals(CountdownActivity::class.java.name, click(result, R.id.updateButton)!!.component!!.className)
        // The death time is absolute: only the gift moves it, and the stamp moves to now.
        assertTrue(PrefsUtils.getLong("PREFS_DEATH_TIME_TRACKING", 0) >= now)
        assertEquals(deathTime + gift, PrefsUtils.getLong("PREFS_DEATH_TIME", 0))
    }
}
