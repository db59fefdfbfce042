/*
 * Serves as the home screen. It inflates the view binding, draws edge to edge with the root padded
 * by the system bar insets, and connects each button to a companion handler. Each handler plays a
 * click sound and then calls a private action on the activity or opens another screen. The ad
 * settings button is shown only when AdManager reports that privacy options are required. An
 * interstitial load is requested on every resume, and vibration is cancelled on stop;
 * VibratorManager.get() can return null, so every call to it is null-safe.
 */
package androidx.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.corex.base.BaseMainActivity
import androidx.corex.media.SoundManager
import androidx.corex.utils.AppUtils
import androidx.corex.vibrator.VibratorManager
import com.synovan.ads.AdManager
import databinding.MainBinding

class MainActivity: BaseMainActivity() {

    /**
     * Assigned first thing in onCreate, before any listener or inset callback can read it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Turning off decor fitting lets content draw under the system bars, which is why the
        // insets listener on the next line must pad the root; without it the top and bottom views
        // would sit beneath the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)

        // When get() returns null the safe call skips initialization, and the later vibration and
        // cancel calls are skipped the same way.
        VibratorManager.get()?.initialize(this)

        binding.clickDetector.setOnClickListener { detectorClickHandler(this, it) }
        binding.clickEnjoy.setOnClickListener { enjoySoundClickHandler(this, it) }
        binding.clickRate.setOnClickListener { rateClickHandler(this, it) }
        binding.clickShare.setOnClickListener { shareClickHandler(this, it) }
        binding.clickPolicy.setOnClickListener { policyClickHandler(this, it) }
        // Visibility is decided only here, so a later change in AdManager's answer shows up only
        // when the activity is created again.
        binding.clickSetting.visibility = if (AdManager.get().isPrivacyOptionsRequired()) View.VISIBLE else View.GONE
        binding.clickSetting.setOnClickListener { adSettingsClickHandler(this, it) }
    }

    override fun onResume() {
        super.onResume()

        // Runs on each return to the foreground, including coming back from the screens this
        // activity opens.
        AdManager.get().loadInterstitialAd(this, true)
    }

    override fun onStop() {
        super.onStop()

        VibratorManager.get()?.cancel()
    }

    private fun adSettingClicked() {
        AdManager.get().showPrivacyOptionsForm(this)
    }

    private fun policyClicked() {
        try {
            val uri = "https://privacy.example/pp-tou.php?plat=aos&type=pp&dvp=acmedev&app=countdowndeath"
            // If no installed app can handle the intent, startActivity throws
            // ActivityNotFoundException, and the catch below turns the click into a no-op.
            val policyIntent = Intent(Intent.ACTION_VIEW, uri.toUri())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(policyIntent)
        } catch (e: Exception) {
            // Ignore this
        }
    }

    private fun rateClicked() {
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW, "market://details?id=${AppUtils.getPackageName(this)}".toUri())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(marketIntent)

        } catch (e: Exception) {
            // Ignore this
        }
    }

    private fun shareAppClicked() {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // The package name fills the format argument of text_share_app, so the shared text can
            // point to this app's listing.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_app, AppUtils.getPackageName(this)))
            // Wrapping the intent in a chooser makes the user pick the target each time instead of
            // using a saved default.
            startActivity(Intent.createChooser(share, getString(R.string.title_share)))
        } catch (e: Exception) {
            // Ignore this
        }
    }

    companion object {

        // Pads the root view so content stays clear of the status and navigation bars
        private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigation = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, statusBar.top, 0, navigation.bottom)
            return insets
        }

        /**
         * Companion handlers have no instance of their own, so each one takes the activity as an
         * explicit parameter and ignores the clicked view.
         */
        @JvmStatic
        fun shareClickHandler(activity: MainActivity, @Suppress("unused") view: View) {
            SoundManager.get().playSound(R.raw.bubble_click, false)
            activity.shareAppClicked()
        }

        @JvmStatic
        fun rateClickHandler(activity: MainActivity, @Suppress("unused") view: View) {
            SoundManager.get().playSound(R.raw.bubble_click, false)
            activity.rateClicked()
        }

        @JvmStatic
        fun adSettingsClickHandler(activity: MainActivity, @Suppress("unused") view: View) {
            SoundManager.get().playSound(R.raw.bubble_click, false)
            activity.adSettingClicked()
        }

        @JvmStatic
        fun policyClickHandler(activity: MainActivity, @Suppress("unused") view: View) {
            SoundManager.get().playSound(R.raw.bubble_click, false)
            activity.policyClicked();
        }

        @JvmStatic
        fun enjoySoundClickHandler(activity: MainActivity, @Suppress("unused") view: View) {
            // Only the two navigation handlers vibrate before the sound; the vibration is skipped
            // when get() returns null.
            VibratorManager.get()?.startOnShot(100, false)
            SoundManager.get().playSound(R.raw.bubble_click, false)
            activity.gotoActivity(activity, AllEnjoySoundActivity::class.java)
        }

        @JvmStatic
        fun detectorClickHandler(activity: MainActivity, @Suppress("unused") view: View) {
            VibratorManager.get()?.startOnShot(100, false)
            SoundManager.get().playSound(R.raw.bubble_click, false)
            activity.gotoActivity(activity, DetectorActivity::class.java)
        }
    }
}
