/*
 * Runs a toggle screen in which each tap on the clipper image flips isTurnOn. Turning it on swaps
 * the image, starts a vibration pattern and loops the clip sound, and turning it off swaps the
 * image back and stops both. onStop ends the sound and vibration and resets the toggle to off, so
 * the next tap turns it on again. An interstitial is shown on create and the banner is set up on
 * each resume.
 */
package androidx.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.corex.base.BaseActivity
import androidx.corex.media.SoundManager
import androidx.corex.vibrator.VibratorManager
import com.synovan.ads.AdManager
import com.synovan.ads.callback.BannerAdListener
import databinding.HairClipperBinding
import vibration.VibrationPattern

class HairClipperActivity : BaseActivity() {
    private lateinit var binding: HairClipperBinding

    /**
     * False means off, which matches the btn_detected image that onStop restores.
     */
    private var isTurnOn = false
    private var countAdTrigger = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HairClipperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyBarPadding(v, insets) }
        AdManager.get().showInterstitialAd(this, true)
        // Sets up the vibrator with this activity before any toggle can start a pattern.
        VibratorManager.get()?.initialize(this)

        binding.btnBack.setOnClickListener { onBackClick(this, it) }
        binding.imgClipper.setOnClickListener { onToggleClick(this, it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner is requested again each time the screen returns.
        AdManager.get().initializeBannerAd(this, object : BannerAdListener {
            override fun onAdFailedToLoad(errorCode: Int) {
                binding.bannerAdView.hideAd()
            }

            override fun onAdLoaded(adview: View) {
                binding.bannerAdView.showAd(adview)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The looping clip sound and vibration are stopped when the screen leaves the foreground,
        // and the clipper shows off again, so the next tap turns it on.
        SoundManager.get().autoStop()
        VibratorManager.get()?.cancel()
        isTurnOn = false
        binding.imgClipper.setImageResource(R.drawable.btn_detected)
    }

    companion object {
        // Switches the clipper on (looping sound and vibration) or off
        private fun onToggleClick(clipperActivity: HairClipperActivity, v: View) {
            // The old state picks the branch. On the first tap it reads false, so isTurnOn becomes
            // true and playback starts.
            val currentTurnOnState = clipperActivity.isTurnOn
            clipperActivity.isTurnOn = !currentTurnOnState

            if (!currentTurnOnState) {
                clipperActivity.binding.imgClipper.setImageResource(R.drawable.btn_detector)
                VibratorManager.get()?.start(VibrationPattern(longArrayOf(0, 1000, 1)))
                // Passing true makes the clip sound loop until stopSound or autoStop ends it.
                SoundManager.get().playSound(R.raw.clip, true)
            } else {
                clipperActivity.binding.imgClipper.setImageResource(R.drawable.btn_detected)
                // Stops playback by the same resource id that started it.
                SoundManager.get().stopSound(R.raw.clip)
                VibratorManager.get()?.cancel()
            }
            clipperActivity.countAdTrigger++
        }

        private fun onBackClick(clipperActivity: HairClipperActivity, v: View) {
            SoundManager.get().playSound(R.raw.btn_click, false)
            // Going through the dispatcher lets any registered back callbacks handle the press.
            clipperActivity.onBackPressedDispatcher.onBackPressed()
        }

        private fun applyBarPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Only the top and bottom are padded, and the insets are returned unconsumed.
            view.setPadding(0, statusBarsInsets.top, 0, navigationBarsInsets.bottom)

            return insets
        }
    }
}
