package androidx.utils

import androidx.annotation.Keep
import androidx.corex.utils.DateTimeUtils
import kotlin.random.Random

/**
 * randomInt needs from <= to < Int.MAX_VALUE. Otherwise nextInt throws IllegalArgumentException.
 */
@Keep
object RandomUtils {
    /**
     * 24 hours make 86,400,000 ms.
     */
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    /**
     * Years count as 365 days, so the upper bound is 21,900 days and is excluded.
     */
    private const val MAX_YEARS = 60L

    // A random death time in milliseconds, between one day and MAX_YEARS years from now.
    @JvmStatic
    fun randomDate(): Long =
        DateTimeUtils.getCurrentTimeMillis() + Random.nextLong(DAY_MILLIS, MAX_YEARS * 365 * DAY_MILLIS)

    // A random whole number from `from` to `to`, both included.
    @JvmStatic
    fun randomInt(from: Int, to: Int): Int = Random.nextInt(from, to + 1)
}
