package com.synovan.ads.callback

/**
 * Told once an ad network's SDK has started.
 */
interface SdkInitListener {
    /**
     * This is the only callback; a failed start has no method of its own.
     */
    fun onCompleted()
}
