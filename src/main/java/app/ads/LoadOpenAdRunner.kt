/*
 * Switches to the main dispatcher and runs a new LoadOpenAdStep there, so a caller in any
 * coroutine context can request the open-ad load.
 */
package app.ads

import android.app.Activity
import androidx.corex.base.BaseApplication
import com.synovan.ads.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 메인 스레드에서 오픈 광고 로드를 실행한다.
 */
class LoadOpenAdRunner(
    private val manager: AdManager,
    private val application: BaseApplication,
    private val activity: Activity
) {

    suspend fun run() = withContext(Dispatchers.Main) {
        LoadOpenAdStep(manager, application, activity).invoke()
    }
}
