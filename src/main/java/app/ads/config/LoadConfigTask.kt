/*
 * Builds a signed config request URL and starts it asynchronously, with ConfigResponseHandler
 * receiving the reply. The signature encrypts the package name and the current time together, and
 * the same time also goes in the d parameter.
 */
package app.ads.config

import strings.StringUtils
import android.content.Context
import androidx.corex.base.BaseConstants
import androidx.corex.crypt.CryptManager
import androidx.corex.networks.AppRequester
import androidx.corex.utils.AppUtils
import androidx.corex.utils.BuildUtils
import androidx.corex.utils.DateTimeUtils
import com.synovan.ads.config.ConfigCallback

suspend fun loadConfig(context: Context, callback: ConfigCallback) {
    val isDebug = BuildUtils.isDebug(context)
    val packageName : String
    val timeCurrent = DateTimeUtils.getCurrentTimeMillis()

    // Debug builds use a fixed decrypted package name instead of the installed one.
    if (isDebug) {
        packageName = CryptManager.get().decrypt("7J91eAEUwG1QKpngYgXDov")
    } else {
        packageName = AppUtils.getPackageName(context)
    }

    // The braces are literal text, so for package p and time 123 the signed text is {p}(^.^)[123].
    val combinedData = "{$packageName}(^.^)[$timeCurrent]"
    val sign = CryptManager.get().encrypt(combinedData)
    val vc = AppUtils.getAppVersionCode(context)
    var url = "${BaseConstants.baseUrl}/$packageName/start?t=1&plat=aos&d=$timeCurrent&sig=$sign&vc=$vc"

    // The admob parameter is added only when the package name matches the same decrypted value
    // that debug builds use.
    if (packageName == CryptManager.get().decrypt("7J91eAEUwG1QKpngYgXDov")) {
        url = StringUtils.concat(url, "&atn=admob")
    }
    val handler = ConfigResponseHandler(callback)
    AppRequester.doAsync(context, url, handler, false, tag = "API_AD_PLIST")
}
