package com.synovan.ads.callback

import android.view.View

/**
 * Receives a loaded banner's view, or the error code of a failed load.
 */
interface BannerAdListener {
    fun onAdLoaded(adView: View)

    fun onAdFailedToLoad(errorCode: Int)
}
