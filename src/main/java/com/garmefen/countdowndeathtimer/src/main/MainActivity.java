/*
 * Sets up the home screen: five layout containers act as buttons, each playing the click sound
 * through SoundManager before opening the detector screen, the sound list, the store listing, a
 * share chooser or the policy page. After the buttons are wired, onCreate builds the static
 * l7.d_2.a once under a class lock, takes appUpdateManager from it and registers a
 * CompleteListener carrying this activity and 22 on the object its a() call returns.
 */
package com.garmefen.countdowndeathtimer.src.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.countdowndeath.coutdowndeathtimer.R;
import com.garmefen.countdowndeathtimer.src.detector.DetectorActivity;
import com.garmefen.countdowndeathtimer.src.sound.AllEnjoySoundActivity;

import base.BaseMainActivity;
import callback.CompleteListener;
import common.SoundManager;
import common.ViewClickListener;
import l7.b_2;
import l7.e_2;
import l7.k_2;
import l7.z_2;

public class MainActivity extends BaseMainActivity {

    public static final int zero = 0;

    /**
     * Bound in onCreate from activity_main; these stay null until setContentView and the lookups
     * have run.
     */
    public RelativeLayout startButton;
    public RelativeLayout allEnjoySoundButton;
    public RelativeLayout rateButton;
    public RelativeLayout shareButton;
    public RelativeLayout policyButton;
    /**
     * Stays null until the end of onCreate, when it is taken from the shared holder.
     */
    public b_2 appUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startButton = findViewById(R.id.btnStart);
        allEnjoySoundButton = findViewById(R.id.btnAllEnjoySound);
        rateButton = findViewById(R.id.btnRate);
        shareButton = findViewById(R.id.btnShare);
        policyButton = findViewById(R.id.btnPolicy);

        startButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                SoundManager.getInstance().play(R.raw.click, false);
                // MainActivity.this is needed because inside the anonymous listener, this is the
                // listener itself, not a Context.
                Activity activity = MainActivity.this;
                activity.startActivity(new Intent(activity, DetectorActivity.class));
            }
        });

        allEnjoySoundButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                SoundManager.getInstance().play(R.raw.click, false);
                Activity activity = MainActivity.this;
                activity.startActivity(new Intent(activity, AllEnjoySoundActivity.class));
            }
        });

        rateButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                SoundManager.getInstance().play(R.raw.click, false);
                Activity activity = MainActivity.this;
                // Any exception, such as no installed app handling the store URI, is swallowed, so
                // the tap then only plays the click.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        shareButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                SoundManager.getInstance().play(R.raw.click, false);
                Activity activity = MainActivity.this;
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.link_play_store, activity.getPackageName()));
                    // The chooser is shown each time, even if the user has a default app for plain
                    // text.
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
                } catch (Exception e) {
                }
            }
        });

        policyButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                SoundManager.getInstance().play(R.raw.click, false);
                Activity activity = MainActivity.this;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        // Lazily create the shared update component, preferring the application context
        e_2 updateComponent;
        // Locking on the class makes the null check and the assignment one step, so concurrent
        // callers build one instance and every later call reuses it.
        synchronized (l7.d_2.class) {
            if (l7.d_2.a == null) {
                Context applicationContext = getApplicationContext();
                z_2 builder = new z_2(null);
                // The application context is preferred because the instance lives in a static
                // field; holding the activity there would keep it alive after it is destroyed.
                builder.a = new k_2(applicationContext == null ? this : applicationContext);
                l7.d_2.a = new e_2(builder.a, null);
            }
            updateComponent = l7.d_2.a;
        }
        appUpdateManager = (b_2) updateComponent.a.zza();

        // Runs on every onCreate, so a recreated activity, for example after rotation, registers
        // the listener again.
        appUpdateManager.a().c(new CompleteListener(this, 22));
    }

}
