/*
 * Shows the time left until the moment stored under "PREFS_DEATH_TIME" as year, day, hour, minute
 * and second fields, then runs a one-second countdown that refreshes them with a beep and a
 * vibration on each tick. onCreate reads the stored moment, fills the fields, starts the count-up
 * animations and draws a random bonus into giftMillis. The end of the seconds animation starts the
 * countdown. onStop cancels it, and onResume rebuilds it only once countDownTimer exists. The
 * update button adds giftMillis to the stored moment, resets the tracking stamp and moves to
 * CountdownActivity.
 */
package androidx.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.corex.base.BaseActivity
import androidx.corex.media.SoundManager
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.PrefsUtils
import androidx.corex.vibrator.VibratorManager
import androidx.lifecycle.Lifecycle
import androidx.utils.RandomUtils
import android.view.View
import com.synovan.ads.AdManager
import com.synovan.ads.callback.BannerAdListener
import databinding.ResultBinding
import kotlinx.coroutines.runBlocking
import java.util.Calendar

class ResultActivity : BaseActivity() {

    private lateinit var binding: ResultBinding;
    /**
     * Null until the seconds animation first ends; onResume takes a non-null value to mean the
     * countdown has been started at least once.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Bonus in milliseconds, drawn in onCreate and added to the stored moment when the update
     * button is pressed.
     */
    private var giftMillis: Long = 0

    /**
     * A field turns green only when it and every larger unit are zero; for example, hours=0 with
     * days=3 leaves the hour field in its existing color.
     */
    fun updateUI(years: Int, days: Int, hours: Int, minute: Int, second: Int) {
        binding.yearValue.text = years.toString()
        binding.dayValue.text = days.toString()
        binding.hourValue.text = hours.toString()
        binding.minuteValue.text = minute.toString()
        binding.secondValue.text = second.toString()

        if (years == 0) {
            binding.yearValue.setTextColor(ContextCompat.getColor(this, R.color.green))
        }

        if (days == 0 && years == 0) {
            binding.dayValue.setTextColor(ContextCompat.getColor(this, R.color.green))
        }

        if (hours == 0 && days == 0 && years == 0) {
            binding.hourValue.setTextColor(ContextCompat.getColor(this, R.color.green))
        }

        if (minute == 0 && hours == 0 && days == 0 && years == 0) {
            binding.minuteValue.setTextColor(ContextCompat.getColor(this, R.color.green))
        }

        if (second == 0 && minute == 0 && hours == 0 && days == 0 && years == 0) {
            binding.secondValue.setTextColor(ContextCompat.getColor(this, R.color.green))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun randomUpdateDate(yearsLeft: Int): Long {
        // The younger the remaining lifetime, the larger the possible year bonus
        val maxYear = when {
            yearsLeft < 5 -> 10
            yearsLeft < 10 -> 8
            yearsLeft < 15 -> 6
            yearsLeft < 20 -> 4
            yearsLeft < 25 -> 3
            yearsLeft < 35 -> 2
            else -> 1
        }
        // Each part is drawn from RandomUtils with the bounds shown; only the year bound depends
        // on yearsLeft, so yearsLeft 12 gives a cap of 6.
        val plusYear = RandomUtils.randomInt(0, maxYear);
        val plusDay = RandomUtils.randomInt(1, 28);
        val plusHour = RandomUtils.randomInt(0, 23);
        val plusMinute = RandomUtils.randomInt(0, 59);
        val plusSecond = RandomUtils.randomInt(0, 59);
        // Treats a year as 365 days. The L literals keep the chain in Long, and one year alone is
        // 31,536,000,000 ms, beyond Int range. For 1 year and 2 days: 367 * 86,400 * 1000 =
        // 31,708,800,000 ms.
        val plus = ((((plusYear * 365L + plusDay) * 24L + plusHour) * 60L +
                plusMinute) * 60L + plusSecond) * 1000L;
        // The labels show the same parts that make up the returned total.
        binding.yearPlus.text = "+" + plusYear
        binding.dayPlus.text = "+" + plusDay
        binding.hourPlus.text = "+" + plusHour
        binding.minutePlus.text = "+" + plusMinute
        binding.secondPlus.text = "+" + plusSecond
        return plus;
    }

    /**
     * Each field counts up from 0 to its value. Larger units get shorter durations (year 600 ms up
     * to second 1000 ms), so the seconds animation ends last.
     */
    private fun animationTextView(year: Int, day: Int, hour: Int, minute: Int, second: Int) {
        val animSecond = ValueAnimator.ofInt(0, second)
        animSecond.duration = 1000
        animSecond.addUpdateListener { animation ->
            binding.secondValue.text = animation?.animatedValue.toString()
        }

        val animMinute = ValueAnimator.ofInt(0, minute)
        animMinute.duration = 900
        animMinute.addUpdateListener { animation ->
            binding.minuteValue.text = animation?.animatedValue.toString()
        }

        val animHour = ValueAnimator.ofInt(0, hour)
        animHour.duration = 800
        animHour.addUpdateListener { animation ->
            binding.hourValue.text = animation?.animatedValue.toString()
        }

        val animDay = ValueAnimator.ofInt(0, day)
        animDay.duration = 700
        animDay.addUpdateListener { animation ->
            binding.dayValue.text = animation?.animatedValue.toString()
        }

        val animYear = ValueAnimator.ofInt(0, year)
        animYear.duration = 600
        animYear.addUpdateListener { animation ->
            binding.yearValue.text = animation?.animatedValue.toString()
        }
        animSecond.start()
        animMinute.start()
        animHour.start()
        animDay.start()
        animYear.start()

        // Only the seconds animation, the longest one, triggers startCountdown, so the countdown
        // begins after every field has finished counting up.
        animSecond.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startCountdown()
            }
        })
    }
    private fun startCountdown() {
        val currentTime = DateTimeUtils.getCurrentTimeMillis()
        // This is the remaining length, measured from now; with the default 0 it is negative.
        val deathTimeMillis = PrefsUtils.getLong("PREFS_DEATH_TIME", 0L) - currentTime
        // Captured once, so every tick measures years against the year in which the countdown was
        // built.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR);
        countDownTimer = object : CountDownTimer(deathTimeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val cal = Calendar.getInstance();
                // currentTime + millisUntilFinished starts at the stored moment and moves back
                // toward currentTime by one second per tick. The fields are calendar fields of
                // that moment: 14 March of currentYear+3 at 10:05:07 gives y=3, d=14, h=10, min=5,
                // s=7.
                cal.timeInMillis = currentTime + millisUntilFinished
                val y = cal[Calendar.YEAR] - currentYear;
                val d = cal[Calendar.DAY_OF_MONTH]
                // HOUR_OF_DAY is the 24-hour field, so afternoon hours show as 12..23.
                val h = cal[Calendar.HOUR_OF_DAY]
                val min = cal[Calendar.MINUTE];
                val s = cal[Calendar.SECOND]
                updateUI(y, d, h, min, s)

                // Sound and a vibration of length 100 fire on every tick; onStop and onDestroy
                // stop both.
                SoundManager.get().playSound(R.raw.countdown_zero_beep, false)

                val vibratorManager = VibratorManager.get()
                vibratorManager?.startOnShot(100, false)
            }

            override fun onFinish() {}
        }

        // An animation that ends after onStop leaves the timer for onResume to start.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) countDownTimer?.start()
    }

    /**
     * The running timer is cancelled first, so no further ticks touch this screen after it leaves.
     */
    private fun updateResultClicked() {
        countDownTimer?.cancel()

        val deathTimeMillis = PrefsUtils.getLong("PREFS_DEATH_TIME", 0L)
        val deathTimeDate = Calendar.getInstance()
        // The stored time is absolute, so the gift is simply added on top; with gift 90000 ms the
        // stored value moves 90000 ms later.
        deathTimeDate.timeInMillis = deathTimeMillis
        deathTimeDate.timeInMillis += giftMillis
        PrefsUtils.putLong("PREFS_DEATH_TIME", deathTimeDate.timeInMillis)
        // The tracking stamp is reset to now, as each visit to the countdown does.
        PrefsUtils.putLong("PREFS_DEATH_TIME_TRACKING", DateTimeUtils.getCurrentTimeMillis())

        gotoActivity(this@ResultActivity, CountdownActivity::class.java)
        // Finishing removes this screen, so going back does not return to the stale result.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Content is drawn behind the system bars. The listener below then pads the root by the
        // status bar top and the navigation bar bottom, so nothing is hidden under them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val statusBarSize =
                windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarSize =
                windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

            v.setPadding(0, statusBarSize.top, 0, navigationBarSize.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        SoundManager.get().playSound(R.raw.menu_sound_positive, false)

        binding.updateButton.setOnClickListener {
            SoundManager.get().playSound(R.raw.big_button_click_casino, false)
            updateResultClicked()
        }


        // runBlocking keeps the main thread here until the block completes, so the fields and
        // giftMillis are set before onCreate returns.
        runBlocking {
            val deathTimeMillis = PrefsUtils.getLong("PREFS_DEATH_TIME", 0L)
            val deathTimeDate = Calendar.getInstance()
            deathTimeDate.timeInMillis = deathTimeMillis;
            val yearNow = Calendar.getInstance().get(Calendar.YEAR);
            // The fields are extracted as in onTick, but from the stored moment itself; y also
            // sets the bonus cap.
            val y = deathTimeDate[Calendar.YEAR] - yearNow;
            val d = deathTimeDate[Calendar.DAY_OF_MONTH]
            val h = deathTimeDate[Calendar.HOUR_OF_DAY]
            val min = deathTimeDate[Calendar.MINUTE];
            val s = deathTimeDate[Calendar.SECOND]
            updateUI(y, d, h, min, s)
            // updateUI sets the final values and colors first; the animations then rewrite the
            // text from 0 upward.
            animationTextView(y, d, h, min, s)
            // The bonus is drawn once per onCreate, so a recreated activity shows and stores a
            // freshly drawn bonus.
            giftMillis = randomUpdateDate(y)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer, vibration and beep are released in the same way as in onStop.
        countDownTimer?.cancel()
        VibratorManager.get()?.cancel()
        SoundManager.get().stopSound(R.raw.countdown_zero_beep)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown that onStop cancelled, once the reveal animation has begun it.
        if (countDownTimer != null) {
            // Cancelling before rebuilding keeps two timers from ticking at once. startCountdown
            // recomputes the remaining time from now, so time spent hidden is skipped.
            countDownTimer?.cancel()
            startCountdown()
        }
        // A banner is requested on every resume; the ad view is hidden on failure and shows the
        // loaded view on success.
        AdManager.get().initializeBannerAd(this, object : BannerAdListener {
            override fun onAdFailedToLoad(errorCode: Int) {
                binding.adView.hideAd();
            }

            override fun onAdLoaded(adView: View) {
                binding.adView.showAd(adView);
            }
        });
    }

    override fun onStop() {
        super.onStop()
        // Stopping here cancels the timer, vibration and beep while hidden; onResume restarts the
        // countdown.
        countDownTimer?.cancel()
        VibratorManager.get()?.cancel()
        SoundManager.get().stopSound(R.raw.countdown_zero_beep)
    }
}
