package androidx.corex.vibrator

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.Keep
import vibration.VibrationPattern

/**
 * The app's vibrations. Does nothing until initialize has found the device's vibrator.
 */
@Keep
class VibratorManager private constructor() {
    private var vibrator: Vibrator? = null

    companion object {
        private val instance = VibratorManager()

        /**
         * The return type is nullable, though this always returns the same instance.
         */
        @JvmStatic
        fun get(): VibratorManager? = instance
    }

    fun initialize(context: Context) {
        // From API 31 the vibrator comes from the VibratorManager service. Either lookup may yield
        // null, and then every call does nothing.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(android.os.VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
    }

    /**
     * One vibration of the given length; strongest sets the highest amplitude instead of the
     * device's default.
     */
    fun startOnShot(milliseconds: Long, strongest: Boolean) {
        // 255 is the top of the 1 to 255 amplitude range. createOneShot throws
        // IllegalArgumentException unless milliseconds is positive.
        val amplitude = if (strongest) 255 else VibrationEffect.DEFAULT_AMPLITUDE
        vibrator?.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
    }

    // Plays the pattern over and over until cancel.
    fun start(pattern: VibrationPattern) {
        // Repeat index 0 loops back to the first timing, so this runs until cancel.
        vibrator?.vibrate(VibrationEffect.createWaveform(pattern.timings, 0))
    }

    fun cancel() {
        vibrator?.cancel()
    }
}
