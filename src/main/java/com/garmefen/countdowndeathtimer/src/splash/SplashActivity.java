/*
 * Launch screen that runs ActivityHelper.setup on itself, then opens MainActivity and finishes, so
 * back does not return here.
 */
package com.garmefen.countdowndeathtimer.src.splash;

import android.content.Intent;
import android.os.Bundle;

import com.garmefen.countdowndeathtimer.src.main.MainActivity;

import helper.ActivityHelper;

public class SplashActivity extends base.CoreActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this, true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
