/*
 * Shows a screen with a back button and a touch area whose press state is kept in boolean fields
 * by a touch listener. vibrate() gives a single 150 ms pulse, choosing the API by Android version.
 * After the application's remote config finishes initializing, AdHolder.initInter is called with
 * this activity. BannerAdListener moves the banner view shared through AdHolder into this screen's
 * container when an ad loads.
 */
package com.garmefen.countdowndeathtimer.src.detector

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.countdowndeath.coutdowndeathtimer.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.garmefen.countdowndeathtimer.cmm.CountdownApplication
import base.BaseActivity
import managers.AdHolder

class DetectorActivity : BaseActivity() {

    lateinit var ivBack:         ImageView
    lateinit var bannerAd:       RelativeLayout
    lateinit var ivTouch:        ImageView
    lateinit var ivScan:         ImageView
    lateinit var tvMessage:      TextView

    /**
     * Nullable; vibrate() does nothing while it is null or the device has no vibrator.
     */
    var vibrator: Vibrator? = null

    /**
     * Both offsets come from dimension resources, which getDimension returns in pixels for the
     * current display density.
     */
    var minOffset: Float = 0f

    var maxOffset: Float = 0f

    /**
     * isPressed is true from ACTION_DOWN until ACTION_UP, which also clears isVibrating. Other
     * actions, such as ACTION_MOVE or ACTION_CANCEL, leave both flags unchanged.
     */
    var isPressed        : Boolean = false
    var isVibrating      : Boolean = false
    var isScanning       : Boolean = false

    companion object {
        const val STATE_IDLE = 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detector)
        // bind views
        ivBack = findViewById(R.id.ivBack)
        bannerAd = findViewById(R.id.bannerAd)
        ivTouch = findViewById(R.id.ivTouch)
        ivScan = findViewById(R.id.ivScan)
        tvMessage = findViewById(R.id.tvMessage)

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        minOffset = resources.getDimension(R.dimen.size_10dp)
        maxOffset = resources.getDimension(R.dimen.size_192dp) - resources.getDimension(R.dimen.size_10dp)

        ivBack.setOnClickListener {
            finish()
        }

        ivTouch.setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    isVibrating = false
                }
            }
            // Returning true consumes ACTION_DOWN, which this view needs in order to receive the
            // rest of the gesture, including ACTION_UP.
            true
        }

        // once remote config is ready
        val remoteConfig = CountdownApplication.instance.remoteConfig
        // The listener is bound to this activity and is removed when the activity stops. It fires
        // on failure as well as on success, so initInter runs either way.
        remoteConfig.initialize().addOnCompleteListener(this) {
            AdHolder.get().initInter(this)
        }
    }

    @SuppressLint("MissingPermission")
    fun vibrate() {
        vibrator?.run {
            if (!hasVibrator()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                // Pattern: wait 0 ms, then vibrate 150 ms; repeat index -1 plays it once.
                vibrate(longArrayOf(0, 150), -1)
            }
        }
    }

    class BannerAdListener(val activity: DetectorActivity): AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            // adView is shared through AdHolder, so it is first taken from any parent it is still
            // attached to; adding it there would throw.
            (AdHolder.get().adView.parent as? ViewGroup)?.removeView(AdHolder.get().adView)
            activity.bannerAd.addView(AdHolder.get().adView)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
        }
    }
}
