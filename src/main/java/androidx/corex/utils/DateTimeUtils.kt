package androidx.corex.utils

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
object DateTimeUtils {
    /**
     * Wall-clock time. It jumps when the device clock is changed.
     */
    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    // Today's local date, e.g. "2026-12-12".
    @JvmStatic
    fun getToday(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(getCurrentTimeMillis()))
}
