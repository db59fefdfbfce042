/*
 * Shows a countdown to a stored death time as year, day, hour, minute and second fields. onCreate
 * makes sure a death time is stored and reads it along with the current time. It then shows the
 * death date's fields while five counters animate up from 0. When the longest, one-second animator
 * ends, a one-second CountDownTimer starts, and each tick redraws the fields, plays a heartbeat
 * and vibrates. onStop cancels the timer and the effects, onResume rebuilds the timer from the
 * time left once one exists, and fields turn red from year downward as the leading ones reach 0.
 */
package androidx.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.corex.base.BaseActivity
import androidx.corex.media.SoundManager
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.PrefsUtils
import androidx.corex.vibrator.VibratorManager
import androidx.utils.RandomUtils
import com.synovan.ads.AdManager
import com.synovan.ads.callback.BannerAdListener
import java.util.Calendar
import databinding.ActivityCountdownBinding

class CountdownActivity : BaseActivity() {
    private lateinit var binding : ActivityCountdownBinding

    /**
     * Null until the intro animation ends; onResume treats non-null as the sign that the countdown
     * has begun and must be rebuilt.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Absolute epoch millis of the stored death time, read once in onCreate and reused in onResume
     * to recompute the time left.
     */
    private var mDeathTime = 0L
    /**
     * Length handed to CountDownTimer: death time minus now, zero or negative once the death time
     * has passed.
     */
    private var mCountDownTime = 0L
    /**
     * Set once in onCreate; each tick adds the millis left to it to get the instant whose fields
     * are shown.
     */
    private var mCurrentTime = 0L
    /**
     * Year at creation, subtracted from the shown instant's year so the year field counts calendar
     * years ahead of it.
     */
    private var mCurrentYear = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCountdownBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets content draw behind the system bars, which is why applyWindowInsets pads the root.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)

        AdManager.get().showInterstitialAd(this, true)

        // This must run before the preference read below, so mDeathTime sees a new value.
        randomDeathTime()
        mCurrentYear  = Calendar.getInstance().get(Calendar.YEAR)
        mCurrentTime  = DateTimeUtils.getCurrentTimeMillis()
        mDeathTime    = PrefsUtils.getLong("PREFS_DEATH_TIME",0)

        // For example, a death time 90,000 ms after mCurrentTime gives 90,000, a 90-second timer.
        mCountDownTime = (mDeathTime - mCurrentTime)

        SoundManager.get().playSound(R.raw.opening, false)

        // Shows the death date's fields and starts the intro animation, which in turn starts the
        // countdown.
        updateUIFirstTime()

        binding.backButton.setOnClickListener {
            SoundManager.get().playSound(R.raw.click, false)
            onBackPressedDispatcher.onBackPressed()
        }
        binding.refreshButton.setOnClickListener {
            SoundManager.get().playSound(R.raw.click, false)
            gotoActivity(this, RefreshActivity::class.java)
            // Finishing removes this screen from the back stack, so the next visit runs onCreate
            // and rereads the stored death time.
            finish()
        }
    }

    // Pads the root view so content stays clear of the status and navigation bars
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars: Insets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBars: Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Only top and bottom are padded; left and right stay 0.
        view.setPadding(0, statusBars.top, 0, navigationBars.bottom)
        // Returned unconsumed so child views still receive the same insets.
        return insets
    }

    override fun onDestroy() {
        super.onDestroy()
        // Timer, vibration and heartbeat are stopped here as well as in onStop, so none of them
        // outlives the activity.
        countDownTimer?.cancel()
        VibratorManager.get()?.cancel()
        SoundManager.get().stopSound(R.raw.hearthbeat)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown that onStop cancelled, once the intro animation has begun it.
        if (countDownTimer != null) {
            // Cancelling first keeps two timers from ticking when onResume follows onPause without
            // an onStop in between.
            countDownTimer?.cancel()
            // Recomputed from now because the death time is absolute and time has passed while the
            // screen was hidden.
            mCountDownTime = mDeathTime - DateTimeUtils.getCurrentTimeMillis()
            startCountdown()
        }

        // Requested on each resume; a loaded banner is shown in the ad container and a failure
        // hides it.
        AdManager.get().initializeBannerAd(
            this,
            object : BannerAdListener  {
                override fun onAdLoaded(adview: View) {
                    binding.adview.showAd(adview)
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    binding.adview.hideAd()
                }
            }
        )
    }

    override fun onStop() {
        // Stops ticking, vibration and heartbeat when the screen is hidden. onResume restarts the
        // countdown.
        super.onStop()
        countDownTimer?.cancel()
        VibratorManager.get()?.cancel()
        SoundManager.get().stopSound(R.raw.hearthbeat)
    }

    private fun updateUIFirstTime(){
        // Calendar.getInstance uses the default time zone, so the fields are the death date in
        // local time.
        val calendar: Calendar = Calendar.getInstance().apply { timeInMillis = mDeathTime }

        // For example, a death time three calendar years after the current year shows 3.
        val year   : Int = calendar.get(Calendar.YEAR) - mCurrentYear
        // Day of the month of the death date, 1 to 31, not a count of days left.
        val day    : Int = calendar.get(Calendar.DAY_OF_MONTH)
        // HOUR_OF_DAY is the 24-hour field, so this ranges 0 to 23.
        val hour   : Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute : Int = calendar.get(Calendar.MINUTE)
        val second : Int = calendar.get(Calendar.SECOND)

        updateUI(year, day, hour, minute, second)
        animationTextView(year, day, hour, minute, second)
    }

    private fun animationTextView(
        year   : Int,
        day    : Int,
        hour   : Int,
        minute : Int,
        second : Int,
    ){
        // Runs for 1000 ms and stops at the real second. The countdown starts when it ends, and its
        // first tick writes the exact values.
        val secondTextAnimator = ValueAnimator.ofInt(0, second).apply {
            duration = 1000
            addUpdateListener {
                binding.secondText.text = animatedValue.toString()
            }
        }

        val minuteTextAnimator = ValueAnimator.ofInt(0, minute).apply {
            duration = 900
            addUpdateListener {
                binding.minuteText.text = animatedValue.toString()
            }
        }

        val hourTextAnimator = ValueAnimator.ofInt(0, hour).apply {
            duration = 800
            addUpdateListener {
                binding.hourText.text = animatedValue.toString()
            }
        }

        val dayTextAnimator = ValueAnimator.ofInt(0, day).apply {
            duration = 700
            addUpdateListener {
                binding.dayText.text = animatedValue.toString()
            }
        }

        val yearTextAnimator = ValueAnimator.ofInt(0, year).apply {
            duration = 600
            addUpdateListener {
                binding.yearText.text = animatedValue.toString()
            }
        }

        // All five start together; shorter durations let the larger fields settle first, from 600
        // ms for year up to 1000 ms for second.
        secondTextAnimator.start()
        minuteTextAnimator.start()
        hourTextAnimator.start()
        dayTextAnimator.start()
        yearTextAnimator.start()

        // Attached after start but on the same thread, so it is in place before the 1000 ms
        // animation ends; since this animator is the longest, every counter has finished when the
        // countdown starts.
        secondTextAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                startCountdown()
            }
        })
    }



    private fun startCountdown(){
        // With a zero or negative mCountDownTime, CountDownTimer gives no ticks and only the empty
        // onFinish runs.
        countDownTimer = object : CountDownTimer(mCountDownTime, 1000)  {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with mCountDownTime 90,000, the first tick near 90,000 left gives
                // mCurrentTime plus 90,000, the death time; 30 s later it gives mCurrentTime plus
                // 60,000, so the shown instant moves back one second per tick.
                val currentTimeMillis = mCurrentTime + millisUntilFinished
                val calendar: Calendar = Calendar.getInstance().apply { timeInMillis = currentTimeMillis }

                val year   : Int = calendar.get(Calendar.YEAR) - mCurrentYear
                val day    : Int = calendar.get(Calendar.DAY_OF_MONTH)
                val hour   : Int = calendar.get(Calendar.HOUR_OF_DAY)
                val minute : Int = calendar.get(Calendar.MINUTE)
                val second : Int = calendar.get(Calendar.SECOND)

                updateUI(year,day,hour,minute,second)
                // Each tick plays the heartbeat once and then calls the vibrator with 100; onStop
                // and onDestroy stop both.
                SoundManager.get().playSound(R.raw.hearthbeat, false)
                VibratorManager.get()?.startOnShot(100, false)
            }

            override fun onFinish() {

            }
        }
        // An animation that ends after onStop leaves the timer for onResume to start.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) countDownTimer?.start()
    }

    private fun updateUI(
            year   : Int,
            day    : Int,
            hour   : Int,
            minute : Int,
            second : Int,
        ){
            binding.yearText.text = year.toString()
            binding.dayText.text = day.toString()
            binding.hourText.text = hour.toString()
            binding.minuteText.text = minute.toString()
            binding.secondText.text = second.toString()

        // Red spreads from the largest field down: each field turns red only when it and every
        // larger field are 0. Colors are only ever set to red here, so a field that turns red
        // stays red.
        if (year == 0){
            binding.yearText.setTextColor(ContextCompat.getColor(this, R.color.reed_red))
        }

        if (day == 0 && year == 0){
            binding.dayText.setTextColor(ContextCompat.getColor(this, R.color.reed_red))
        }
        if (hour == 0 && day == 0 && year == 0){
            binding.hourText.setTextColor(ContextCompat.getColor(this, R.color.reed_red))
        }
        if (minute == 0 && hour == 0 && day == 0 && year == 0){
            binding.minuteText.setTextColor(ContextCompat.getColor(this, R.color.reed_red))
        }
        if (second == 0 && minute == 0 && hour == 0 && day == 0 && year == 0){
            binding.secondText.setTextColor(ContextCompat.getColor(this, R.color.reed_red))
        }
    }

    /**
     * Ensures a stored death time exists and stamps the visit. The death time is absolute, so the
     * time since the last visit already shows in the remaining time. A stored value of 0 counts as
     * unset for both keys.
     */
    private fun randomDeathTime(){
        // The 0 default means a missing key and a stored 0 both lead to a new random death time
        // and a fresh tracking stamp.
        if (PrefsUtils.getLong("PREFS_DEATH_TIME",0) == 0L){
            PrefsUtils.putLong("PREFS_DEATH_TIME",RandomUtils.randomDate())
            PrefsUtils.putLong("PREFS_DEATH_TIME_TRACKING",DateTimeUtils.getCurrentTimeMillis())
        }else{
            // A death time without a tracking stamp is treated as unset and replaced below.
            val previousTime = PrefsUtils.getLong("PREFS_DEATH_TIME_TRACKING",0)

            if (previousTime == 0L){
                PrefsUtils.putLong("PREFS_DEATH_TIME",RandomUtils.randomDate())
                PrefsUtils.putLong("PREFS_DEATH_TIME_TRACKING",DateTimeUtils.getCurrentTimeMillis())
            }else{
                // The stored time is absolute and stays as it is: the real clock has already taken
                // the time since the last visit off what is left. Only the stamp moves to now.
                PrefsUtils.putLong("PREFS_DEATH_TIME_TRACKING",DateTimeUtils.getCurrentTimeMillis())
            }
        }
    }

}
