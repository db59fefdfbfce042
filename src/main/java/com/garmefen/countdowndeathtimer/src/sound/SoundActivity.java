/*
 * Shows a three-column grid of sounds chosen by the "SoundType" extra: 1 loads the raw "funny"
 * resource, 2 loads the "hilarious" one, and any other value leaves the list empty. The loaded
 * models replace the contents of the adapter's item list. SoundActivityListener instances built
 * around this activity serve as both the adapter's listener and the Remote Config completion
 * listener, and the back button gets a ClickListener with code 4. Playback through SoundManager is
 * stopped whenever the screen stops.
 */
package com.garmefen.countdowndeathtimer.src.sound;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.countdowndeath.coutdowndeathtimer.R;
import com.garmefen.countdowndeathtimer.cmm.CountdownApplication;
import com.garmefen.countdowndeathtimer.model.SoundModel;

import fa.j_2;

import base.BaseActivity;
import common.SoundManager;
import listener.ClickListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import l7.d_2;
import m7.r1_2;

import soundlist.FunnySoundListType;
import soundlist.HilariousSoundListType;
import soundlist.SoundActivityListener;
import soundlist.SoundAdapter;

public final class SoundActivity extends BaseActivity {
    // region Declare view, object,...
    public static final int DEFAULT_VALUE = 0;

    /**
     * Reassigned when a list loads, so it may then be a different list from the one passed to the
     * adapter below.
     */
    public ArrayList<SoundModel> sounds = new ArrayList<>();
    public SoundAdapter adapter = new SoundAdapter(sounds);
    public int soundType;
    public TextView titleView;
    // endregion

    // region Declare view
    public ImageView backButton;
    public RecyclerView soundList;
    public RelativeLayout bannerAdLayout;
    // endregion
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);

        // region Init view
        backButton = findViewById(R.id.ivBack);
        titleView = findViewById(R.id.tvTitle);
        soundList = findViewById(R.id.rvSound);
        bannerAdLayout = findViewById(R.id.bannerAd);
        // endregion

        Bundle bundle = getIntent().getExtras();
        // Without extras, soundType stays 0, so no list loads and the title keeps the layout's
        // text. With extras but no key, soundType is also 0, yet the title is still set to "Funny
        // Sounds".
        if (bundle != null) {
            soundType = bundle.getInt("SoundType", DEFAULT_VALUE);
            titleView.setText("Funny Sounds");
            if (soundType == 2) {
                titleView.setText("Hilarious Sounds");
            }
        }
        // region Load funny sound list
        if (soundType == 1) {
            String funnySoundContent = "";
            BufferedReader funnyReader = new BufferedReader(new InputStreamReader(
                    getResources().openRawResource(R.raw.funny), jc.c_2.a), 8192);
            // If reading throws, d_2.g receives the reader together with the exception before it
            // is rethrown; on success it receives the reader with null.
            try {
                funnySoundContent = r1_2.j(funnyReader);
            } catch (Throwable e) {
                d_2.g(funnyReader, e);
                throw e;
            }
            d_2.g(funnyReader, null);
            // An empty resource keeps the initial empty list and skips the j_2 call.
            if (funnySoundContent.length() > 0) {
                sounds = (ArrayList<SoundModel>) new j_2().c(funnySoundContent, new FunnySoundListType().b);
            }
        }
        // endregion

        // region Load hilarious sound list
        if (soundType == 2) {
            String hilariousSoundContent = "";
            BufferedReader hilariousReader = new BufferedReader(new InputStreamReader(
                    getResources().openRawResource(R.raw.hilarious), jc.c_2.a), 8192);
            try {
                hilariousSoundContent = r1_2.j(hilariousReader);
            } catch (Throwable e) {
                d_2.g(hilariousReader, e);
                throw e;
            }
            d_2.g(hilariousReader, null);
            if (hilariousSoundContent.length() > 0) {
                sounds = (ArrayList<SoundModel>) new j_2().c(hilariousSoundContent, new HilariousSoundListType().b);
            }
        }
        // endregion

        // region Set recyclerview
        // Replace the adapter's items with the loaded sounds
        List<SoundModel> items = adapter.items;
        // If sounds and the adapter's items are the same list, clearing items would also empty
        // sounds, so that branch copies the models first. Otherwise items is cleared and refilled
        // directly; for example, three loaded models in a separate list leave items with three
        // entries.
        if (sounds != items) {
            items.clear();
            if (sounds != null && !sounds.isEmpty()) {
                adapter.items.addAll(sounds);
            }
        } else if (sounds != null && !sounds.isEmpty()) {
            ArrayList<SoundModel> copy = new ArrayList<>(sounds);
            adapter.items.clear();
            adapter.items.addAll(copy);
        } else {
            adapter.items.clear();
        }
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        // This instance serves the adapter; a second instance is created for the Remote Config
        // fetch below.
        adapter.listener = new SoundActivityListener(this);
        backButton.setOnClickListener(new ClickListener(this, 4));
        // endregion

        CountdownApplication.RemoteConfigHolder.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new SoundActivityListener(this));

        // Sets three columns with vertical, non-reversed scrolling. Fixed size tells RecyclerView
        // that item changes do not resize the list view itself.
        soundList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        soundList.setHasFixedSize(true);
        soundList.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // getInstance may return null, so the stop call is guarded; stopping here silences any
        // sound that is playing once the screen is no longer visible.
        SoundManager soundManager = SoundManager.Companion.getInstance();
        if (soundManager != null) {
            soundManager.stop();
        }
    }

}
