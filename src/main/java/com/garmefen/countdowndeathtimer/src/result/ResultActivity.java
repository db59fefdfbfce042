/*
 * Runs its whole flow in onCreate: reads PREFS_DEATH_TIME from PreferenceStore, splits the time
 * left into five figures for displayCountdown, draws random offsets from TimeSource with a year
 * range that narrows as more years remain, writes the shifted value back and sends it in a local
 * broadcast, then shows the new figures and animates each from zero. The lifecycle methods keep
 * isForeground in step with visibility and cancel vibration when the screen stops or is destroyed,
 * and a banner from the shared AdHolder is attached once remote config arrives.
 */
package com.garmefen.countdowndeathtimer.src.result;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.countdowndeath.coutdowndeathtimer.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garmefen.countdowndeathtimer.cmm.CountdownApplication;

import animation.CountdownAnimatorListener;
import animation.CountdownUpdateListener;
import base.BaseActivity;
import common.AdHolder;
import common.SoundManager;
import common.ViewClickListener;
import prefs.PreferenceStore;
import util.TimeSource;

/**
 * Shows the time left until the stored death time, applies one random signed offset to it, stores
 * and broadcasts the new value, then animates the new figures.
 */
public class ResultActivity extends BaseActivity {

    public static final int zero = 0;

    public ImageView backButton;
    public TextView yearText;
    public TextView dayText;
    public TextView hoursText;
    public TextView minuteText;
    public TextView secondText;
    public TextView yearUpdateText;
    public TextView dayUpdateText;
    public TextView hoursUpdateText;
    public TextView minuteUpdateText;
    public TextView secondUpdateText;
    /**
     * Taken in onCreate and cancelled in onStop and onDestroy, so any vibration stops once the
     * screen is hidden.
     */
    public Vibrator vibrator;
    /**
     * True between onStart and onStop; it starts true so it already holds before the first
     * onStart.
     */
    public boolean isForeground = true;

    public RelativeLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        backButton = findViewById(R.id.ivBack);
        yearText = findViewById(R.id.tvYear);
        yearUpdateText = findViewById(R.id.tvYearUpdate);
        dayText = findViewById(R.id.tvDay);
        dayUpdateText = findViewById(R.id.tvDayUpdate);
        hoursText = findViewById(R.id.tvHours);
        hoursUpdateText = findViewById(R.id.tvHoursUpdate);
        minuteText = findViewById(R.id.tvMinute);
        minuteUpdateText = findViewById(R.id.tvMinuteUpdate);
        secondText = findViewById(R.id.tvSecond);
        secondUpdateText = findViewById(R.id.tvSecondUpdate);
        bannerContainer = findViewById(R.id.bannerAd);

        // Raise the music volume to maximum when it is muted
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Only a muted stream is raised; with flags zero the change shows no volume panel, and any
        // nonzero volume is left alone.
        if (streamVolume == zero)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, zero);

        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

        backButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        // An unset preference reads as 0L. The figures are the time left until the stored death
        // time, in years of 365 days, days, hours (0–23), minutes and seconds.
        long left = (PreferenceStore.getLong("PREFS_DEATH_TIME", 0L) - System.currentTimeMillis()) / 1000;
        // Example: left = 40,000,000 s gives 1 year, 462 days mod 365 = 97, 11,111 hours mod 24 =
        // 23, 666,666 minutes mod 60 = 6 and 40 seconds. A past death time makes left negative;
        // Java division truncates toward zero, so every figure is then zero or negative.
        int year = (int) (left / (365 * 24 * 60 * 60));
        int day = (int) (left / (24 * 60 * 60) % 365);
        int hour = (int) (left / (60 * 60) % 24);
        int minute = (int) (left / 60 % 60);
        int second = (int) (left % 60);

        SoundManager.getInstance().play(R.raw.opening, false);
        // Both displayCountdown calls run in the same onCreate before any frame is drawn, so the
        // user sees only the second set of figures; this call's lasting effect is any red it
        // applies.
        displayCountdown(year, day, hour, minute, second);


        int increaseYears = 0;
        // The upper bound shrinks as more years remain, from 10 under five years to 1 at 35 or
        // more; a negative year from a past death time falls in the first branch.
        if (year < 5) increaseYears = TimeSource.randomInRange(0, 10);
        else if (year < 10) increaseYears = TimeSource.randomInRange(0, 8);
        else if (year < 15) increaseYears = TimeSource.randomInRange(0, 6);
        else if (year < 20) increaseYears = TimeSource.randomInRange(0, 4);
        else if (year < 25) increaseYears = TimeSource.randomInRange(0, 3);
        else if (year < 35) increaseYears = TimeSource.randomInRange(0, 2);
        else increaseYears = TimeSource.randomInRange(0, 1);

        // Days are drawn from a lower bound of 1, unlike the other parts, which start at 0.
        int increaseDays = TimeSource.randomInRange(1, 28);
        int increaseHours = TimeSource.randomInRange(0, 23);
        int increaseMinutes = TimeSource.randomInRange(0, 59);
        int increaseSeconds = TimeSource.randomInRange(0, 59);

        // Writing 365L makes the whole product long, so it cannot overflow int; e.g. 1 year, 2
        // days, 3 h, 4 min, 5 s gives ((367 * 24 + 3) * 60 + 4) * 60 + 5 = 31,719,845 s, or
        // 31,719,845,000 ms.
        long increaseTime = ((((increaseYears * 365L + increaseDays) * 24 + increaseHours) * 60 + increaseMinutes) * 60 + increaseSeconds) * 1000L;

        // Under two years left always adds time; otherwise the sign is random
        String symbol = "+";
        // The draw is compared with 50; a minus sign applies to all five shown parts and the whole
        // offset is subtracted.
        if (year >= 2) symbol = TimeSource.randomInRange(1, 100) < 50 ? "+" : "-";

        yearUpdateText.setText(symbol + increaseYears);
        dayUpdateText.setText(symbol + increaseDays);
        hoursUpdateText.setText(symbol + increaseHours);
        minuteUpdateText.setText(symbol + increaseMinutes);
        secondUpdateText.setText(symbol + increaseSeconds);

        long newDeathTime = 0;
        // With no stored value the base is 0L, so the new value is just the signed offset.
        if (symbol.equals("+")) newDeathTime = PreferenceStore.getLong("PREFS_DEATH_TIME", 0L) + increaseTime;
        else newDeathTime = PreferenceStore.getLong("PREFS_DEATH_TIME", 0L) - increaseTime;
        PreferenceStore.putLong("PREFS_DEATH_TIME", newDeathTime);

        // Notify listeners of the new death time
        Intent newIntent = new Intent("NOTIFY_DEATH_TIME_CHANGED");
        newIntent.putExtra("EXTRAS_NEW_DEATH_TIME", newDeathTime);
        // LocalBroadcastManager delivers only inside this process, to receivers registered for
        // NOTIFY_DEATH_TIME_CHANGED; the extra carries the value just stored.
        LocalBroadcastManager.getInstance(this).sendBroadcast(newIntent);

        // Display the updated time
        left = (newDeathTime - System.currentTimeMillis()) / 1000;
        // Recomputed from a fresh clock reading; a minus offset larger than the time left makes
        // these figures zero or negative.
        year = (int) (left / (365 * 24 * 60 * 60));
        day = (int) (left / (24 * 60 * 60) % 365);
        hour = (int) (left / (60 * 60) % 24);
        minute = (int) (left / 60 % 60);
        second = (int) (left % 60);

        displayCountdown(year, day, hour, minute, second);

        // Each animator counts from zero up to its final figure; durations step down 100 ms from
        // seconds at 1000 to years at 600, and the index given to each CountdownUpdateListener, 0
        // for seconds to 4 for years, tells them apart.
        final ValueAnimator secondAnimator = ValueAnimator.ofInt(zero, second);
        secondAnimator.setDuration(1000);
        secondAnimator.addUpdateListener(new CountdownUpdateListener(this, 0));
        final ValueAnimator minuteAnimator = ValueAnimator.ofInt(zero, minute);
        minuteAnimator.setDuration(900);
        minuteAnimator.addUpdateListener(new CountdownUpdateListener(this, 1));
        final ValueAnimator hourAnimator = ValueAnimator.ofInt(zero, hour);
        hourAnimator.setDuration(800);
        hourAnimator.addUpdateListener(new CountdownUpdateListener(this, 2));
        final ValueAnimator dayAnimator = ValueAnimator.ofInt(zero, day);
        dayAnimator.setDuration(700);
        dayAnimator.addUpdateListener(new CountdownUpdateListener(this, 3));
        final ValueAnimator yearAnimator = ValueAnimator.ofInt(zero, year);
        yearAnimator.setDuration(600);
        yearAnimator.addUpdateListener(new CountdownUpdateListener(this, 4));

        // Started back to back, so the five counts run together and larger units settle first.
        secondAnimator.start();
        minuteAnimator.start();
        hourAnimator.start();
        dayAnimator.start();
        yearAnimator.start();

        // Added after start; at 1000 ms the seconds animator is the longest, so its end is the end
        // of all five.
        secondAnimator.addListener(new CountdownAnimatorListener(this));

        // Same banner handling as the refresh screen: the shared adView leaves any previous parent
        // before joining this screen's container.
        CountdownApplication.instance.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        String id = CountdownApplication.instance.remoteConfig.getString("banner_ad_unit_id");
                        AdHolder.getInstance().load(ResultActivity.this, id);
                        AdHolder.getInstance().setListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                ViewGroup parent = (ViewGroup) AdHolder.getInstance().adView.getParent();
                                if (parent != null) parent.removeView(AdHolder.getInstance().adView);
                                bannerContainer.addView(AdHolder.getInstance().adView);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                            }
                        });
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isForeground = false;
        if (vibrator != null) vibrator.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isForeground = false;
        if (vibrator != null) vibrator.cancel();
    }

    /**
     * A figure turns red only when it and every larger unit are zero: 0 years, 0 days, 5 hours
     * reds the year and day but not the hours. Colors are only set to red here, never reset, so a
     * red from the first call stays after the second.
     */
    public final void displayCountdown(int year, int day, int hours, int minutes, int seconds) {
        yearText.setText(String.valueOf(year));
        dayText.setText(String.valueOf(day));
        hoursText.setText(String.valueOf(hours));
        minuteText.setText(String.valueOf(minutes));
        secondText.setText(String.valueOf(seconds));

        if (year == zero) yearText.setTextColor(ContextCompat.getColor(this, R.color.red));
        if (day == zero && year == zero) dayText.setTextColor(ContextCompat.getColor(this, R.color.red));
        if (hours == zero && day == zero && year == zero) hoursText.setTextColor(ContextCompat.getColor(this, R.color.red));
        if (minutes == zero && hours == zero && day == zero && year == zero) minuteText.setTextColor(ContextCompat.getColor(this, R.color.red));
        if (seconds == zero && minutes == zero && hours == zero && day == zero && year == zero) secondText.setTextColor(ContextCompat.getColor(this, R.color.red));
    }
}
