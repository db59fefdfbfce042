/*
 * Runs a press-and-hold scan screen: touching the touch area starts a scan line that sweeps back
 * and forth, holding until every sweep ends plays an alarm and opens CountdownActivity, and
 * lifting early cancels the scan. The touch listener writes canScan, and the animator's update
 * listener reads it on each frame to cancel itself. The animator's cancel and end callbacks set
 * isCancel and isFinish, which showResult and resetScan read to choose the status text and sound.
 * An interstitial is shown on create and loaded on each touch, and the banner is set up on each
 * resume.
 */
package androidx.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.corex.base.BaseActivity
import androidx.corex.media.SoundManager
import androidx.corex.vibrator.VibratorManager
import com.synovan.ads.AdManager
import com.synovan.ads.callback.BannerAdListener
import databinding.DetectorBinding

class DetectorActivity : BaseActivity() {
    private lateinit var binding: DetectorBinding
    /**
     * True only while a finger is down on imgTouch; the running animator checks it on every frame.
     */
    private var canScan = false
    private var isCancel = false
    /**
     * Set when the animator ends, which also happens after a cancel, so it alone does not mean the
     * scan succeeded.
     */
    private var isFinish = false
    private var scanHeight = 0.0f
    /**
     * Both hold pixel values read from dimension resources in onCreate.
     */
    private var touchY = 0.0f

    // Start value of the scan line animation, based on where the scan line currently sits
    private fun getYFrom(): Float {
        val height = binding.imgScan.y
        // scanAnimate puts the line at scanHeight just before calling this, so this branch is
        // taken there and the sweep starts at scan_offset.
        val y: Float = if (height <= scanHeight) {
            resources.getDimension(R.dimen.scan_offset)
        } else {
            height - scanHeight
        }
        return y
    }

    // End value of the scan line animation
    private fun getYTo(): Float {
        // Right after scanAnimate sets y to scanHeight, this returns touchY, so one pass runs from
        // scan_offset to touchY.
        return if (binding.imgScan.y <= scanHeight) {
            touchY
        } else {
            resources.getDimension(R.dimen.scan_offset)
        }
    }

    /**
     * Runs on every touch down, after canScan has been set true. Clearing isFinish keeps a
     * finished earlier scan from blocking resetScan.
     */
    private fun gotoReady() {
        AdManager.get().loadInterstitialAd(this)
        VibratorManager.get()?.startOnShot(100L, false)

        if (canScan) {
            binding.tvStatus.apply {
                text = getString(R.string.detector_ready_2)
                setTextColor(ContextCompat.getColor(context, R.color.fourth))
            }
            isFinish = false
            scanAnimate()
        } else {
            binding.tvStatus.apply {
                text = getString(R.string.detector_ready_1)
                setTextColor(ContextCompat.getColor(context, R.color.fourth))
            }
            isFinish = false
        }
    }

    private fun hideAnimate() {
        // Only alpha changes, so the line stays VISIBLE at zero alpha until scanAnimate restores
        // it to 1.
        binding.imgScan.animate().alpha(0f).duration = 100L
    }

    private fun resetScan() {
        // Runs on release before the animator has seen canScan go false on its next frame, so the
        // touch prompt shows first and the cancel path then replaces it with the cancelled text.
        if (!canScan and !isCancel and !isFinish) {
            binding.tvStatus.apply {
                text = getString(R.string.detector_touch_me)
                setTextColor(ContextCompat.getColor(context, R.color.fourth))
            }
        }
    }

    private fun scanAnimate() {
        VibratorManager.get()?.startOnShot(100L, false)
        isCancel = false
        binding.imgScan.apply {
            visibility = View.VISIBLE
            alpha = 1.0f
            // Setting y moves translationY so that the line's top sits at scanHeight, which
            // getYFrom and getYTo then read.
            y = scanHeight
        }

        // With scan_offset 20 and touchY 260, translationY runs 20 to 260 and back. Repeat count 5
        // gives six 550 ms passes, so a full scan means holding about 3.3 s.
        val animator = ValueAnimator.ofFloat(getYFrom(), getYTo())
        animator.interpolator = LinearInterpolator()
        animator.duration = 550L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                VibratorManager.get()?.startOnShot(100L, false)
            }

            // Android calls this after a normal finish and also after cancel(), so showResult runs
            // in both cases and tells them apart by isCancel.
            override fun onAnimationEnd(animation: Animator) {
                isFinish = true
                hideAnimate()
                showResult()
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancel = true
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        // Stop the scan as soon as the finger is lifted
        animator.addUpdateListener { valueAnimator ->
            if (canScan) {
                binding.imgScan.translationY = valueAnimator.animatedValue as Float
            } else {
                animator.cancel()
            }
        }
        animator.repeatCount = 5
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    private fun showResult() {
        // A full run leaves isCancel false, while a cancelled run sets it in onAnimationCancel
        // before onAnimationEnd calls here.
        if (isFinish && !isCancel) {
            SoundManager.get().playSound(R.raw.alarm, false)
            gotoActivity(this, CountdownActivity::class.java)
            finish()
        } else if (isCancel) {
            SoundManager.get().playSound(R.raw.gun, false)
            if (isCancel) {
                binding.tvStatus.apply {
                    text = getString(R.string.detector_cancelled)
                    setTextColor(ContextCompat.getColor(context, R.color.third))
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content draws behind the system bars, so applyBarPadding pads the root by the bar sizes
        // each time the insets are applied.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyBarPadding(v, insets) }
        AdManager.get().showInterstitialAd(this)

        scanHeight = resources.getDimension(R.dimen.scan_height)
        // For example, a 300 touch area minus a 40 scan line gives 260 as the far end of each
        // pass.
        touchY = resources.getDimension(R.dimen.touch_area_height) - resources.getDimension(R.dimen.scan_height)

        binding.btnBack.setOnClickListener { onBackClick(this, it) }

        // Touch down (first or additional pointer) starts the scan, releasing stops it
        binding.imgTouch.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // A second finger touching down also restarts the scan. Clearing isCancel first
                // keeps an earlier cancellation from being reported for the new scan.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    isCancel = false
                    canScan = true
                    gotoReady()
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                    canScan = false
                    resetScan()
                    true
                }
                else -> true
            }
        }
    }

    override fun onResume() {
        super.onResume()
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
        // Stops any vibration that is still running once the screen is no longer visible.
        VibratorManager.get()?.cancel()
    }

    private fun applyBarPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        // Only the top and bottom are padded, and the insets are returned unconsumed so child
        // views still receive them.
        view.setPadding(0, statusBarsInsets.top, 0, navigationBarsInsets.bottom)

        return insets
    }

    companion object {
        private fun onBackClick(activity: DetectorActivity, v: View) {
            SoundManager.get().playSound(R.raw.btn_click, false)
            // Going through the dispatcher lets any registered back callbacks handle the press.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
