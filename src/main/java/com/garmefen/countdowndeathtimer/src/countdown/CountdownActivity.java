package com.garmefen.countdowndeathtimer.src.countdown;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.countdowndeath.coutdowndeathtimer.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garmefen.countdowndeathtimer.cmm.CountdownApplication;
import com.garmefen.countdowndeathtimer.src.refresh.RefreshActivity;

import base.BaseActivity;

import prefs.PreferenceStore;

import common.AdHolder;
import common.SoundManager;
import common.ViewClickListener;

import content.ColorCompat;

import ticker.AnimationEndListener;
import ticker.AnimationUpdateListener;
import ticker.DeathCountdownTimer;

import java.util.Calendar;

/**
 * Shows the time left until a stored death time, animates the digits up to it, and hosts a banner
 * ad.
 */
public class CountdownActivity
        extends BaseActivity {
    /**
     * Used when no death time is stored. remainingTime then becomes 0 - startTime, a large
     * negative number.
     */
    public static final int DEFAULT_TIME = 0;
    public CountDownTimer timer;
    public long deathTime;
    public long startTime;
    public long remainingTime;
    public MediaPlayer player;
    public int startYear;
    public Vibrator vibrator;
    public boolean visible = true;
    public ImageView backView;
    public ImageView refreshView;
    public TextView yearView;
    public TextView dayView;
    public TextView hoursView;
    public TextView minuteView;
    public RelativeLayout bannerContainer;
    public final BroadcastReceiver deathTimeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Only the death-time-changed action is handled.
            if (intent.getAction().equals("NOTIFY_DEATH_TIME_CHANGED")) {
                // The running timer is cancelled before a new one is made, so two timers never
                // tick at once.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                deathTime = intent.getLongExtra("EXTRAS_NEW_DEATH_TIME", 0);
                // Measured from now. For example, now 1,000,000 and a new death time of
                // 61,000,000 give 60,000,000 ms.
                remainingTime = deathTime - System.currentTimeMillis();
                startCountdownAnimation();
                // Ticks once every 1000 ms.
                timer = new DeathCountdownTimer(CountdownActivity.this, remainingTime, 1000);
                timer.start();
            }
        }
    };
    public TextView secondView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countdown);

        // Initialize views
        initializeViews();

        // Set volume control and vibration settings
        setupVolumeAndVibration();

        // Initialize time and death time
        initializeTimeVariables();

        // Start the countdown animation
        startCountdownAnimation();

        // Set up listeners for back and refresh buttons
        setupViewListeners();

        // Register the BroadcastReceiver to receive updates on death time
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(deathTimeReceiver, new IntentFilter("NOTIFY_DEATH_TIME_CHANGED"));

        // Load the banner ad once the config is ready
        loadAds();
    }

    // Initialize TextViews and ImageViews
    private void initializeViews() {
        backView = findViewById(R.id.ivBack);
        yearView = findViewById(R.id.tvYear);
        dayView = findViewById(R.id.tvDay);
        hoursView = findViewById(R.id.tvHours);
        minuteView = findViewById(R.id.tvMinute);
        secondView = findViewById(R.id.tvSecond);
        refreshView = findViewById(R.id.ivRefresh);
        bannerContainer = findViewById(R.id.bannerAd);
    }

    // Set volume and vibration configurations
    private void setupVolumeAndVibration() {
        // Volume keys on this screen adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // If volume is muted, set volume to max
        if (currentVolume == 0) {
            mgr.setStreamVolume(AudioManager.STREAM_MUSIC,
                    (int) maxVolume, 0);
        }

        // Initialize vibrator service
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    // Initialize time-related variables
    private void initializeTimeVariables() {
        // Captured once.
        startYear = Calendar.getInstance().get(Calendar.YEAR);
        startTime = System.currentTimeMillis();
        deathTime = PreferenceStore.getLong("PREFS_DEATH_TIME", DEFAULT_TIME);
        remainingTime = deathTime - startTime;

        // Play introductory sound
        player = MediaPlayer.create(this, R.raw.opening);
        player.start();
    }

    // Set up click listeners for back and refresh views
    private void setupViewListeners() {
        backView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                SoundManager.getInstance().play(R.raw.click, false);
                onBackPressed();
            }
        });

        refreshView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                SoundManager.getInstance().play(R.raw.click, false);
                visible = false;
                startActivity(new Intent(CountdownActivity.this, RefreshActivity.class));
                finish();
            }
        });
    }

    // Load the banner ad with the unit id from the app config
    private void loadAds() {
        // Tying the listener to this activity removes it when the activity stops. The ad loads
        // whether or not the fetch succeeded, using whatever config value is active.
        CountdownApplication.ConfigHolder.config.fetch().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                String bannerAdUnitId = CountdownApplication.ConfigHolder.config.getString("banner_ad_unit_id");
                AdHolder.getInstance().load(CountdownActivity.this, bannerAdUnitId);
                AdHolder.getInstance().setListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        ViewGroup parent = (ViewGroup) AdHolder.getInstance().adView.getParent();
                        if (parent != null) parent.removeView(AdHolder.getInstance().adView);
                        bannerContainer.addView(AdHolder.getInstance().adView);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                    }
                });
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        if (this.player != null) {
            this.player.pause();
        }

        // Reset to true in onStart.
        this.visible = false;
        if ((vibrator != null)) {
            vibrator.cancel();
        }


    }

    /**
     * The digits are the time left, remainingTime, in years of 365 days, days, hours (0–23),
     * minutes and seconds. For example, two years, 5 days and 14:30:45 left shows 2, 5, 14, 30, 45.
     */
    public final void startCountdownAnimation() {
        long left = remainingTime / 1000;

        int year = (int) (left / (365 * 24 * 60 * 60));
        int day = (int) (left / (24 * 60 * 60) % 365);
        int hours = (int) (left / (60 * 60) % 24);
        int minutes = (int) (left / 60 % 60);
        int seconds = (int) (left % 60);
        updateTimeViews(year, day, hours, minutes, seconds);
        int duration = 1000;
        // Each larger unit's animator runs 100 ms shorter: 1000, 900, 800, 700, 600 ms.
        ValueAnimator secondAnimator = ValueAnimator.ofInt(0, seconds).setDuration(duration);
        // The index matches the unit animated: 0 seconds, 1 minutes, 2 hours, 3 days, 4 years.
        secondAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));
        ValueAnimator minuteAnimator = ValueAnimator.ofInt(0, minutes).setDuration(duration - 100);
        minuteAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
        ValueAnimator hourAnimator = ValueAnimator.ofInt(0, hours).setDuration(duration - 200);
        hourAnimator.addUpdateListener(new AnimationUpdateListener(this, 2));
        ValueAnimator dayAnimator = ValueAnimator.ofInt(0, day).setDuration(duration - 300);
        dayAnimator.addUpdateListener(new AnimationUpdateListener(this, 3));
        ValueAnimator yearAnimator = ValueAnimator.ofInt(0, year).setDuration(duration - 400);
        yearAnimator.addUpdateListener(new AnimationUpdateListener(this, 4));

        secondAnimator.start();
        minuteAnimator.start();
        hourAnimator.start();
        dayAnimator.start();
        yearAnimator.start();

        // The end listener sits on the second animator, the longest, which finishes after all the
        // others.
        secondAnimator.addListener(new AnimationEndListener(this));
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.player != null) {
            this.player.pause();
            this.player.release();
        }
        this.visible = false;

        if ((vibrator != null)) {
            vibrator.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (deathTimeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(deathTimeReceiver);
        }
    }

    public void onStart() {
        super.onStart();
        this.visible = true;
    }

    /**
     * A unit turns red only when it and every larger unit are zero. This method never sets any
     * other color back.
     */
    public final void updateTimeViews(int year, int day, int hours, int minutes, int seconds) {
        this.yearView.setText(String.valueOf(year));
        this.dayView.setText(String.valueOf(day));
        this.hoursView.setText(String.valueOf(hours));
        this.minuteView.setText(String.valueOf(minutes));
        this.secondView.setText(String.valueOf(seconds));

        if (year == 0) {
            this.yearView.setTextColor(ColorCompat.getColor(this, R.color.red));
        }
        if ((day == 0) && (year == 0)) {
            this.dayView.setTextColor(ColorCompat.getColor(this, R.color.red));
        }
        if ((hours == 0) && (day == 0) && (year == 0)) {
            this.hoursView.setTextColor(ColorCompat.getColor(this, R.color.red));
        }
        if ((minutes == 0) && (hours == 0) && (day == 0) && (year == 0)) {
            this.minuteView.setTextColor(ColorCompat.getColor(this, R.color.red));
        }
        if ((seconds == 0) && (minutes == 0) && (hours == 0) && (day == 0) && (year == 0)) {
            this.secondView.setTextColor(ColorCompat.getColor(this, R.color.red));
        }
    }
}
