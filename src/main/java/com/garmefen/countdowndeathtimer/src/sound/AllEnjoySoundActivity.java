/*
 * Shows a menu screen whose buttons play a click sound through the shared SoundManager and then
 * navigate. Back returns to the previous screen, one button opens the hair clipper screen, and two
 * others open SoundActivity with an integer "SoundType" extra of 1 or 2 that selects which list it
 * loads. Separately, once the Firebase Remote Config fetch completes, the banner ad unit id read
 * from it is handed to AdHolder. A listener then moves the loaded ad view into this screen's
 * banner container.
 */
package com.garmefen.countdowndeathtimer.src.sound;

import android.content.Intent;
import android.os.Bundle;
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
import com.garmefen.countdowndeathtimer.src.hairclipper.HairClipperActivity;

import base.BaseActivity;
import common.AdHolder;
import common.SoundManager;
import common.ViewClickListener;

public class AllEnjoySoundActivity extends BaseActivity {

    // region Declare view
    public ImageView backButton;
    public RelativeLayout hairClipperButton;
    public RelativeLayout funnySoundButton;
    public RelativeLayout hilariousSoundButton;
    /**
     * Starts empty and receives the AdHolder ad view only from the ad listener set up below.
     */
    public RelativeLayout bannerAdLayout;
    // endregion

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_enjoy_sound);
        // region Init view
        backButton = findViewById(R.id.ivBack);
        hairClipperButton = findViewById(R.id.btnHairClipper);
        funnySoundButton = findViewById(R.id.btnFunnySound);
        hilariousSoundButton = findViewById(R.id.btnHilariousSound);
        // endregion

        bannerAdLayout = findViewById(R.id.bannerAd);

            backButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                // The click sound is started before onBackPressed, so the feedback begins even as
                // this screen closes.
                SoundManager.get().play(R.raw.click, false);
                onBackPressed();
            }
        });
        hairClipperButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                SoundManager.get().play(R.raw.click, false);
                startActivity(new Intent(
                                AllEnjoySoundActivity.this,
                                HairClipperActivity.class));
                // Calling finish removes this menu from the back stack, so pressing back in the
                // hair clipper screen skips past it.
                finish();
            }
        });
        funnySoundButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                SoundManager.get().play(R.raw.click, false);
                Bundle bundle = new Bundle();
                // SoundActivity reads this key with a default of 0; the value 1 makes it load the
                // funny list and show the "Funny Sounds" title.
                bundle.putInt("SoundType", 1);
                Intent intent = new Intent(
                        AllEnjoySoundActivity.this,
                        SoundActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
        hilariousSoundButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                SoundManager.get().play(R.raw.click, false);
                Bundle bundle = new Bundle();
                // The value 2 selects the hilarious list and the "Hilarious Sounds" title in
                // SoundActivity.
                bundle.putInt("SoundType", 2);
                Intent intent = new Intent(
                        AllEnjoySoundActivity.this,
                        SoundActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        // Passing the activity ties the callback to this screen's lifecycle. The callback runs
        // whether or not the fetch succeeded, because the task result is never checked.
        CountdownApplication.RemoteConfigHolder.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        String adUnitId =
                                CountdownApplication.RemoteConfigHolder.remoteConfig.getString("banner_ad_unit_id");
                        // BannerAdListener also uses AdHolder.get(), for SoundActivity's banner.
                        AdHolder.get().load(AllEnjoySoundActivity.this, adUnitId);
                        AdHolder.get().setListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // A view can have only one parent, so the ad view is first
                                // detached from any previous container, such as another screen's
                                // banner. Without this, addView would throw IllegalStateException.
                                ViewGroup parent = (ViewGroup) AdHolder.get().adView.getParent();
                                if (parent != null) parent.removeView(AdHolder.get().adView);
                                bannerAdLayout.addView(AdHolder.get().adView);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Load failures go only to the base listener, so the banner
                                // container stays empty.
                                super.onAdFailedToLoad(loadAdError);
                            }
                        });
                    }
                });
    }
}
