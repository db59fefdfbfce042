package vibration

import androidx.annotation.Keep

/**
 * Alternating off and on times in milliseconds, starting with a wait.
 */
@Keep
class VibrationPattern(val timings: LongArray)
