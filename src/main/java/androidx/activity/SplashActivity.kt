/*
 * Shows the launch screen and records first-run and version data in preferences; gotoNextActivity
 * marks the first launch done and moves on to MainActivity.
 */
package androidx.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.corex.base.BaseAppActivity
import androidx.corex.utils.AppUtils
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.PrefsUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseAppActivity() {
    private lateinit var splashScreen: SplashScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // On Android 12 and later, the system splash is installed before super.onCreate and held
        // on screen until gotoNextActivity releases it. splashScreen is never set on older
        // versions, so both uses sit behind the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) // Android 12 or over
        {
            splashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition { true }
        }

        super.onCreate(savedInstanceState)

        //เป็นการเปิดแอพครั้งแรกรึป่าว
        if (PrefsUtils.getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
            // The flag is cleared only in gotoNextActivity, so this date is written on every
            // create until that first navigation.
            PrefsUtils.putString("INITIALIZE_DATE", DateTimeUtils.getToday())
        }
        PrefsUtils.putInt("INITIALIZE_VERSION_CODE", AppUtils.getAppVersionCode(this))
    }

    override fun gotoNextActivity() {
        // Mark the first launch as done
        PrefsUtils.putBoolean("IS_FIRST_TIME_LAUNCH", false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) // Android 12 or over
        {
            splashScreen.setKeepOnScreenCondition { false }
        }

        //Go to MainActivity
        gotoActivity(this, MainActivity::class.java)
        finish()
    }
}
