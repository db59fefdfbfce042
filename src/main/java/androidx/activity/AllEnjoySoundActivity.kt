/*
 * Shows a menu screen drawn edge to edge that plays a selection sound on every tap and then opens
 * a clipper screen, one of two sound screens, or goes back. Both sound routes send the same extra
 * key and differ only in the integer stored under it. Each resume requests an interstitial and a
 * banner, and the banner slot is shown or hidden by the listener's result. Click handlers and
 * banner callbacks read binding, which onCreate assigns before either can run.
 */
package androidx.activity

import databinding.ActivityAllEnjoySoundBinding
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.corex.base.BaseActivity
import androidx.corex.media.SoundManager
import com.synovan.ads.AdManager
import com.synovan.ads.callback.BannerAdListener

class AllEnjoySoundActivity : BaseActivity() {

    private lateinit var binding: ActivityAllEnjoySoundBinding

    companion object {
        @JvmStatic
        private fun applySystemBarPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Top padding clears the status bar and bottom padding clears the navigation bar,
            // since the window now draws behind both; the insets are returned unconsumed so child
            // views still receive them.
            view.setPadding(0, statusInsets.top, 0, navInsets.bottom)
            return insets
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set binding
        binding = ActivityAllEnjoySoundBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // view edge to edge window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The function reference fits the listener's (View, WindowInsetsCompat) signature.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applySystemBarPadding)

        // set on click view
        binding.apply {
            imgChainsaw.setOnClickListener(::openHairClipper)
            imgBack.setOnClickListener(::navigateBack)
            actSoundOne.setOnClickListener(::openSoundTypeOne)
            actSoundTwo.setOnClickListener(::openSoundTypeTwo)
        }
    }

    private fun openHairClipper(view: View) {
        SoundManager.get().playSound(R.raw.selection, false)
        gotoActivity(this, HairClipperActivity::class.java)
    }

    // click to open sound type 1
    private fun openSoundTypeOne(view: View) {
        SoundManager.get().playSound(R.raw.selection, false)
        val bundle = Bundle().apply {
            // Only this constant differs from openSoundTypeTwo; the key string is written inline
            // in both handlers, so the two must stay identical.
            putInt("EXTRAS_SOUND_TYPE", SoundActivity.SOUND_TYPE_FUNNY)
        }
        gotoActivity(this, SoundActivity::class.java, bundle)
    }

    // click to open sound type 2
    private fun openSoundTypeTwo(view: View) {
        SoundManager.get().playSound(R.raw.selection, false)
        val bundle = Bundle().apply {
            putInt("EXTRAS_SOUND_TYPE", SoundActivity.SOUND_TYPE_HILARIOUS)
        }
        gotoActivity(this, SoundActivity::class.java, bundle)
    }

    // click to button back
    private fun navigateBack(view: View) {
        SoundManager.get().playSound(R.raw.selection, false)
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back from a child screen requests the ads again.
        AdManager.get().loadInterstitialAd(this)

        AdManager.get().initializeBannerAd(this, object : BannerAdListener {
            override fun onAdLoaded(adview: View) {
                binding.bannerAd.showAd(adview)
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                binding.bannerAd.hideAd()
            }
        })
    }
}
