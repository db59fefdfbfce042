package com.gamob.ads.core

import androidx.annotation.Keep

import com.google.ads.core.AdMobInterstitialAdManager

/**
 * The "gamob" units are served by the Google Mobile Ads SDK, as the "admob" ones.
 */
@Keep
class GaMobInterstitialAdManager : AdMobInterstitialAdManager()
