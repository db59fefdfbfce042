package androidx.corex.utils

import android.content.Context
import androidx.annotation.Keep

/**
 * Width in the current orientation. The value changes when the screen rotates.
 */
@Keep
object SystemUtils {
    // Screen width in pixels.
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
