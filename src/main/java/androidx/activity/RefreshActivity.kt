/*
 * Puts the path to ResultActivity behind a rewarded ad. onCreate asks AdManager to load the ad,
 * and once the listener reports it ready, the refresh view is hidden and the reward button is
 * shown. A tap on the reward button shows the ad. The earned callback only sets a flag, and the
 * move to ResultActivity happens in onResume, when the activity returns to the front after the ad.
 */
package androidx.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.corex.base.BaseActivity
import androidx.corex.media.SoundManager
import com.google.android.gms.ads.rewarded.RewardItem
import com.synovan.ads.AdManager
import com.synovan.ads.callback.RewardedAdListener
import databinding.RefreshBinding

class RefreshActivity: BaseActivity() {

    private lateinit var binding: RefreshBinding
    /**
     * Not saved in instance state, so an activity created again starts with false.
     */
    private var earnedReward = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)

        binding.clickBack.setOnClickListener { backClickHandler(this, it) }
        binding.clickReward.setOnClickListener { rewardClickHandler(this, it) }
        AdManager.get().loadRewardedAd(this, object: RewardedAdListener {
            override fun onReadyRewardedAd() {
                // The reward button is made visible only here, so it appears only after the ad has
                // been reported ready.
                binding.clickRefresh.visibility = View.GONE
                binding.clickReward.visibility = View.VISIBLE
            }

            override fun onUserEarnedReward(rewardType: String, rewardAmount: Int) {
                earnedReward = true
            }

            // This overload leaves the flag untouched; only the type-and-amount overload enables
            // navigation.
            override fun onUserEarnedReward(reward: RewardItem) {
                // Nothing need
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume; finish() after starting ResultActivity removes this screen, so
        // pressing back from the result does not come back here.
        if (earnedReward) {
            gotoActivity(this, ResultActivity::class.java)
            finish()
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

        @JvmStatic
        fun backClickHandler(activity: RefreshActivity, @Suppress("unused") view: View) {
            SoundManager.get().playSound(R.raw.bubble_click, false)
            // Going through the dispatcher lets any registered OnBackPressedCallback handle the
            // press before the default finish.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun rewardClickHandler(activity: RefreshActivity, @Suppress("unused") view: View) {
            // Unlike the back handler, this one plays no click sound.
            AdManager.get().showRewardedAd(activity)
        }
    }
}
