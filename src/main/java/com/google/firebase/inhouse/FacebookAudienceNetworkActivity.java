package com.google.firebase.inhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import webad.WebViewHolder;

import compat.ActivityBase;

import adres.Ids;
import adres.Layouts;

/**
 * Full-screen host for a WebView that is created elsewhere and handed over through WebViewHolder.
 * This activity never builds its own WebView.
 */
public class FacebookAudienceNetworkActivity extends ActivityBase {
    public WebView webView;

    // Broadcast receiver that closes the activity on the close broadcast
    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is null-checked first because a broadcast can arrive without one. Only
            // "__onClose" finishes the activity.
            if (intent.getAction() != null && intent.getAction().equals("__onClose")) {
                FacebookAudienceNetworkActivity.this.finish();  // Close activity on the close broadcast
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_facebook_audience_network);

        FrameLayout root = findViewById(Ids.root);
        webView = WebViewHolder.webView;  // Get WebView from WebViewHolder

        // A view can have only one parent, so the shared WebView is detached before it is added
        // here. Any exception while moving it finishes the activity instead of crashing.
        try {
            if (webView != null) {
                // Detach WebView from any previous parent
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                // Add WebView to the FrameLayout
                root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                finish();  // Close activity if WebView is null
            }
        } catch (Exception e) {
            finish();  // Close activity if there's an error
        }

        // Register BroadcastReceiver to listen for the close broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("__onClose");
        // This runs even when finish() was already called above, so onDestroy always has a
        // registration to remove.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, intentFilter);
    }

    /**
     * With no super call, back never closes this screen. In this class it ends only on the close
     * broadcast or a failure in onCreate.
     */
    @Override
    public void onBackPressed() {
        // The back button is ignored
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister the BroadcastReceiver when activity is destroyed
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);

        // Detaching lets the WebView still held by WebViewHolder be attached to a new parent later
        // without the "already has a parent" error.
        try {
            // Remove WebView from its parent view
            if (webView != null && webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();  // Print any exceptions encountered
        }
        webView = null;  // Release WebView reference
    }
}
