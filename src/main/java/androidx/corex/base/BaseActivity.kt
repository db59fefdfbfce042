/*
 * Open base activity with shared helpers for screens that extend it. The helpers start other
 * activities, open this app's system details page, check runtime permissions and launch permission
 * requests. The requests go through launchers the caller registers, so the results are delivered
 * to the caller's callbacks.
 */
package androidx.corex.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.corex.utils.AppUtils

@Keep
open class BaseActivity : AppCompatActivity() {

    fun gotoActivity(activity: Activity?, aClass: Class<*>?) {
        startActivity(Intent(activity, aClass))
    }

    fun gotoActivity(activity: Activity?, aClass: Class<*>?, bundle: Bundle?) {
        // A null bundle starts the activity without extras.
        startActivity(Intent(activity, aClass).apply { bundle?.let { putExtras(it) } })
    }

    fun openSettings() {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The package: URI selects which app's details page opens; the name comes from
            // AppUtils.getPackageName.
            data = Uri.parse("package:" + AppUtils.getPackageName(this@BaseActivity))
        }
        startActivity(settingsIntent)
    }

    /**
     * Returns true only when every permission is granted and stops at the first one that is not.
     * An empty array returns true.
     */
    fun hasPermission(permissions: Array<String>): Boolean {
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(
                    this, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true as soon as any permission needs a rationale. An empty array returns false.
     */
    fun shouldShowRequestPermission(permissions: Array<String>): Boolean {
        permissions.forEach { permission ->
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permission
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * This only starts the request; the grant result arrives in the callback the launcher was
     * registered with.
     */
    fun requestPermission(
        requestLauncher: ActivityResultLauncher<String>, permission: String
    ) {
        requestLauncher.launch(permission)
    }

    fun requestPermissions(
        requestLauncher: ActivityResultLauncher<Array<String>>, permissions: Array<String>
    ) {
        requestLauncher.launch(permissions)
    }
}
