package androidx.corex.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.annotation.Keep

/**
 * isDebug reads the installed app's flags at run time.
 */
@Keep
object BuildUtils {
    // True for a debuggable build of the app.
    @JvmStatic
    fun isDebug(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
