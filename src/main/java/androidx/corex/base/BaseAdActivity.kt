/*
 * Base activity that asks AdManager to load an interstitial when it is created. Its enabled back
 * callback replaces the default back action with a request to show that interstitial.
 */
package androidx.corex.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import com.synovan.ads.AdManager

@Keep
open class BaseAdActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AdManager.get().loadInterstitialAd(this)
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AdManager.get().showInterstitialAd(this@BaseAdActivity)
                }
            }
        )
        super.onCreate(savedInstanceState)
    }
}
