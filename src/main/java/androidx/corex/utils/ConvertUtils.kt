package androidx.corex.utils

import androidx.annotation.Keep

@Keep
object ConvertUtils {
    /**
     * There is no overflow check. For example, 90 gives 90000.
     */
    @JvmStatic
    fun secondToMillis(second: Long): Long = second * 1000L
}
