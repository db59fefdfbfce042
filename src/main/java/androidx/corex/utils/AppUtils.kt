package androidx.corex.utils

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.pm.PackageInfoCompat

@Keep
object AppUtils {
    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getAppVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // The long version code is cut to Int, so values above Int.MAX_VALUE wrap.
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }
}
