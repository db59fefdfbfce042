/*
 * Gates the way to ResultActivity behind a rewarded ad held in the RewardedAdHolder singleton.
 * onCreate shows the begin button if that ad is already loaded and a message otherwise, then
 * starts two remote config fetches: one creates and loads the rewarded ad from the
 * rewarded_ad_unit_id value, the other loads the shared banner from banner_ad_unit_id into
 * bannerContainer. Tapping begin goes straight to ResultActivity when no ad is held; otherwise the
 * ad is shown and ResultActivity starts once it closes or fails to show. Each path to
 * ResultActivity also finishes this screen.
 */
package com.garmefen.countdowndeathtimer.src.refresh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.countdowndeath.coutdowndeathtimer.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garmefen.countdowndeathtimer.cmm.CountdownApplication;
import com.garmefen.countdowndeathtimer.src.result.ResultActivity;

import base.BaseActivity;
import common.AdHolder;
import common.RewardedAdHolder;
import common.SoundManager;
import common.ViewClickListener;

public class RefreshActivity extends BaseActivity {

    public static final int zero = 0;

    public ImageView closeButton;
    public TextView beginButton;
    public TextView messageText;
    public RelativeLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh);

        closeButton = findViewById(R.id.ivClose);
        beginButton = findViewById(R.id.tvBegin);
        messageText = findViewById(R.id.tvMessage);
        bannerContainer = findViewById(R.id.bannerAd);

        // Because the holder outlives this activity, an ad loaded on an earlier visit shows the
        // begin button at once, before the fetch below completes.
        RewardedAd ad = RewardedAdHolder.getInstance().rewardedAd;
        boolean loaded = ad != null && ad.isLoaded();

        if (loaded) {
            messageText.setVisibility(View.GONE);
            beginButton.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            beginButton.setVisibility(View.GONE);
        }

        // Tied to this activity, the listener is removed in onStop and never runs if the fetch
        // finishes after that; it runs on success and failure alike.
        CountdownApplication.instance.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        String id = CountdownApplication.instance.remoteConfig.getString("rewarded_ad_unit_id");
                        RewardedAdHolder holder = RewardedAdHolder.getInstance();
                        // The ad object is created when none is held; a shown ad is dropped on
                        // close, as it cannot load again. Later fetches reuse a held one and
                        // ignore any changed unit id.
                        if (holder.rewardedAd == null) {
                            holder.rewardedAd = new RewardedAd(RefreshActivity.this, id);
                        }
                        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
                            @Override
                            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                                // After a failed load the begin button stays hidden, leaving the
                                // close button as the only way out.
                                messageText.setText("[Ad] No Fill");
                            }

                            @Override
                            public void onRewardedAdLoaded() {
                                // The begin button only becomes visible once an ad reports loaded,
                                // here or at the loaded check above.
                                messageText.setVisibility(View.GONE);
                                beginButton.setVisibility(View.VISIBLE);
                            }
                        };
                        RewardedAd rewardedAd = RewardedAdHolder.getInstance().rewardedAd;
                        if (rewardedAd != null) {
                            rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);
                        }
                    }
                });

        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                SoundManager.getInstance().play(R.raw.click, false);
                // Back leaves without reaching ResultActivity and keeps any held ad for the next
                // visit.
                onBackPressed();
            }
        });

        beginButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Activity activity = RefreshActivity.this;
                // With an ad, the result screen starts once the ad closes.
                if (RewardedAdHolder.getInstance().rewardedAd == null) {
                    // No ad object is held, so the result screen starts directly; the holder is
                    // still null, so the show step below is skipped.
                    activity.startActivity(new Intent(activity, ResultActivity.class));
                    activity.finish();
                }

                RewardedAdHolder holder = RewardedAdHolder.getInstance();
                RewardedAdCallback showCallback = new RewardedAdCallback() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {

                    }

                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        super.onRewardedAdFailedToShow(adError);

                        // A failed show still leads to the result screen; the ad object stays in
                        // the holder.
                        Activity activity = RefreshActivity.this;
                        activity.startActivity(new Intent(activity, ResultActivity.class));
                        activity.finish();
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        super.onRewardedAdClosed();

                        RewardedAdHolder.getInstance().rewardedAd = null;
                        Activity activity = RefreshActivity.this;
                        // Finishing removes this screen from the back stack, so back from
                        // ResultActivity does not return here.
                        activity.startActivity(new Intent(activity, ResultActivity.class));
                        activity.finish();
                    }
                };
                RewardedAd rewardedAd = holder.rewardedAd;
                if (rewardedAd != null) {
                    // The callbacks above run later, after this click handler has returned.
                    rewardedAd.show(RefreshActivity.this, showCallback);
                }
            }
        });

        // A second, independent fetch; its listener touches only the banner, so its order against
        // the first does not matter.
        CountdownApplication.instance.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        String id = CountdownApplication.instance.remoteConfig.getString("banner_ad_unit_id");
                        // AdHolder is the same singleton ResultActivity uses, so one adView is
                        // moved between the two screens.
                        AdHolder.getInstance().load(RefreshActivity.this, id);
                        AdHolder.getInstance().setListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // The shared adView may still sit in another screen's container; a
                                // view can have only one parent, so addView would throw
                                // IllegalStateException if it were not detached first.
                                ViewGroup parent = (ViewGroup) AdHolder.getInstance().adView.getParent();
                                if (parent != null) parent.removeView(AdHolder.getInstance().adView);
                                bannerContainer.addView(AdHolder.getInstance().adView);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // A failed banner load leaves bannerContainer empty.
                                super.onAdFailedToLoad(loadAdError);
                            }
                        });
                    }
                });

    }

}
