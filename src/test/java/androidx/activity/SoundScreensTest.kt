package androidx.activity

import android.content.Intent
import android.media.SoundPool
import android.os.Looper
import android.os.VibratorManager
import android.widget.ImageView
import android.widget.TextView
import androidx.corex.crypt.CryptManager
import androidx.corex.media.SoundManager
import androidx.corex.utils.PrefsUtils
import androidx.recyclerview.widget.RecyclerView
import com.synovan.ads.AdManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSoundPool

/** The sound screens: the menu, the sound grid and the hair clipper. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (SoundManager's package instrumented), so that SoundManager's SoundPool is
// made with the shadow below, whichever test class runs first.
@Config(shadows = [SoundScreensTest.StopRecordingSoundPool::class], instrumentedPackages = ["androidx.corex.media"])
class SoundScreensTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startConfigServer() = AppStartTest.startConfigServer()

        @AfterClass
        @JvmStatic
        fun stopConfigServer() = AppStartTest.stopConfigServer()
    }

    // Robolectric's SoundPool, which also keeps the streams that were stopped.
    @Implements(SoundPool::class)
    class StopRecordingSoundPool : ShadowSoundPool() {
        /**
         * Stream ids in the order stop was called. The clipper test clears it before its second
         * tap, so only that tap's stops count.
         */
        val stopped = ArrayList<Int>()

        @Implementation
        protected fun stop(streamID: Int) {
            stopped.add(streamID)
        }
    }

    private val soundPool: StopRecordingSoundPool = Shadow.extract(SoundManager.get().soundPool)

    @Before
    fun forgetPlayedSounds() = soundPool.clearPlayed()

    /**
     * The screens may have created an ad manager, so clearing it keeps one test's ad state out of
     * the next.
     */
    @After
    fun resetAds() {
        AdManager.instance = null
    }

    @Test
    fun menuOpensTheHairClipperAndBothSoundGrids() {
        val menu = Robolectric.buildActivity(AllEnjoySoundActivity::class.java).setup().get()
        // nextStartedActivity also takes the intent off Robolectric's queue, so each call sees
        // only the start caused by its own click.
        fun open(buttonId: Int): Intent {
            menu.requireViewById<TextView>(buttonId).performClick()
            return shadowOf(menu).nextStartedActivity
        }
        assertEquals(HairClipperActivity::class.java.name, open(R.id.imgChainsaw).component!!.className)
        listOf(R.id.actSoundOne to 1, R.id.actSoundTwo to 2).forEach { (button, soundType) ->
            val intent = open(button)
            assertEquals(SoundActivity::class.java.name, intent.component!!.className)
            // The default of 0 tells a missing extra apart from the expected types 1 and 2.
            assertEquals(soundType, intent.getIntExtra("EXTRAS_SOUND_TYPE", 0))
        }
    }

    /**
     * Stores two sounds of type 1 (Gun, Alarm) and one of type 2 (Clip), encrypted as the app
     * reads them, before the activity starts.
     */
    private fun startSoundGrid(soundType: Int): RecyclerView {
        val json = """[{"id":1,"title":"Gun","artwork":"","sound":"gun"},
            {"id":2,"title":"Alarm","artwork":"","sound":"alarm"}]"""
        PrefsUtils.putString("PREFS_FUNNY_CONTENT", CryptManager.get().encrypt(json))
        val hilarious = """[{"id":3,"title":"Clip","artwork":"","sound":"clip"}]"""
        PrefsUtils.putString("PREFS_HILARIOUS_CONTENT", CryptManager.get().encrypt(hilarious))
        val intent = Intent(Intent.ACTION_MAIN).putExtra("EXTRAS_SOUND_TYPE", soundType)
        val grid = Robolectric.buildActivity(SoundActivity::class.java, intent).setup().get()
        // Runs what the activity posted to the main looper before its cells are counted.
        shadowOf(Looper.getMainLooper()).idle()
        return grid.requireViewById(R.id.recyclerView)
    }

    @Test
    fun soundGridShowsOneCellPerStoredSoundOfItsType() {
        listOf(1 to listOf("Gun", "Alarm"), 2 to listOf("Clip")).forEach { (soundType, expected) ->
            val cells = startSoundGrid(soundType)
            val titles = (0 until cells.childCount).map { cells.getChildAt(it).requireViewById<TextView>(R.id.tvTitle).text }
            assertEquals("sound type $soundType", expected, titles)
        }
    }

    @Test
    fun tapOnACellPlaysThatCellsSound() {
        // Cell 1 of type 1 is "Alarm", so R.raw.alarm is the sound that must be played.
        startSoundGrid(1).getChildAt(1).performClick()
        // The sound plays only once the pool reports it loaded.
        soundPool.notifyResourceLoaded(R.raw.alarm, true)
        assertTrue(soundPool.wasResourcePlayed(R.raw.alarm))
    }

    @Test
    fun soundGridWithoutASoundTypeCloses() {
        // Started with no EXTRAS_SOUND_TYPE extra at all.
        assertTrue(Robolectric.buildActivity(SoundActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun clipperFirstTapStartsTheLoopingClipSoundAndVibrationSecondStopsBoth() {
        val clipper = Robolectric.buildActivity(HairClipperActivity::class.java).setup().get()
        val image = clipper.requireViewById<ImageView>(R.id.imgClipper)
        // VibratorManager exists from API 31, so this test needs a Robolectric SDK of 31 or
        // higher.
        val vibrator = shadowOf(clipper.getSystemService(VibratorManager::class.java)!!.defaultVibrator)

        image.performClick()
        soundPool.notifyResourceLoaded(R.raw.clip, true)
        // A SoundPool loop of -1 repeats until stopped.
        assertEquals(-1, soundPool.getResourcePlaybacks(R.raw.clip).single().loop)
        assertTrue(vibrator.isVibrating)
        assertEquals(R.drawable.btn_detector, shadowOf(image.drawable).createdFromResId)

        soundPool.stopped.clear()
        image.performClick()
        // Exactly one stream is stopped, which is the looping clip.
        assertEquals(1, soundPool.stopped.size)
        assertFalse(vibrator.isVibrating)
        assertEquals(R.drawable.btn_detected, shadowOf(image.drawable).createdFromResId)
    }
}
