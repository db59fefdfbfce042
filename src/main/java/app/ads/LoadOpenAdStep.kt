/*
 * Wraps a single AdManager.loadOpenAd call as an invokable object, with the application and
 * activity fixed at construction.
 */
package app.ads

import android.app.Activity
import androidx.corex.base.BaseApplication
import com.synovan.ads.AdManager

/**
 * 오픈 광고 로드를 요청한다.
 */
class LoadOpenAdStep(
    private val manager: AdManager,
    private val application: BaseApplication,
    private val activity: Activity
) {
    operator fun invoke() {
        manager.loadOpenAd(application, activity)
    }
}
