package com.garmefen.countdowndeathtimer.src.hairclipper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.countdowndeath.coutdowndeathtimer.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garmefen.countdowndeathtimer.cmm.CountdownApplication;

import base.BaseActivity;

import common.AdHolder;
import common.ViewClickListener;

/**
 * Power-button toggle for a looping shaving sound with repeating vibration. A banner ad loads once
 * the config fetch completes.
 */
public class HairClipperActivity
        extends BaseActivity {

    public MediaPlayer player;
    public Vibrator vibrator;
    public ImageView backView;
    public ImageView clipperView;
    public RelativeLayout powerButton;
    public RelativeLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair_clipper);

        // Set the volume control to music stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Audio management
        AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // A muted music stream is raised to its maximum so the sound is heard. A nonzero volume is
        // kept.
        if (currentVolume == 0) {
            mgr.setStreamVolume(AudioManager.STREAM_MUSIC, (int) maxVolume, 0);
        }

        // Initialize vibrator
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Initialize UI elements
        backView = findViewById(R.id.ivBack);
        clipperView = findViewById(R.id.ivHairClipper);
        powerButton = findViewById(R.id.btnPower);
        bannerContainer = findViewById(R.id.bannerAd);

        // Set click listener for back button
        backView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                onBackPressed();
            }
        });

        // Implement the ON/OFF logic
        clipperView.setImageResource(R.mipmap.clipper_off);

        powerButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Start the clipper unless it is already running
                if (player == null || !player.isPlaying()) {
                    // A paused player counts as not playing, so every press after a stop builds a
                    // fresh player through startClipper rather than resuming.
                    startClipper(HairClipperActivity.this, R.raw.shaving);
                } else if (player != null) {
                    // Stop the clipper and vibrator
                    clipperView.setImageResource(R.mipmap.clipper_off);
                    // Pausing keeps the player, which is released later by startClipper or
                    // onDestroy.
                    player.pause();
                    vibrator.cancel();
                }
            }
        });

        // Load the banner ad
        CountdownApplication.ConfigHolder.config.fetch().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                String bannerAdUnitId = CountdownApplication.ConfigHolder.config.getString("banner_ad_unit_id");
                AdHolder.getInstance().load(HairClipperActivity.this, bannerAdUnitId);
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

    /**
     * Static, and works on the given activity. It needs clipperView and vibrator, which are set in
     * onCreate, so it must be called only after that.
     */
    public static void startClipper(HairClipperActivity activity, int resId) {
        activity.clipperView.setImageResource(R.mipmap.clipper_on);

        // Free the previous, paused player before creating a new one
        if (activity.player != null) {
            activity.player.release();
        }

        // Load and start the media player for the clipper sound
        activity.player = MediaPlayer.create(activity, resId);
        activity.player.setLooping(true);
        activity.player.start();

        // Vibration pattern
        final long[] pattern = {0, 1000, 1};

        // Start vibrating the device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Pattern {0, 1000, 1} means start at once, vibrate 1000 ms, pause 1 ms. Repeat index
            // 0 loops it until cancel(). VibrationEffect is used from API 26, and the array
            // overload before that.
            activity.vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
        } else {
            activity.vibrator.vibrate(pattern, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paused before release so playback stops before the player is freed.
        if (player != null) {
            player.pause();
            player.release();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
