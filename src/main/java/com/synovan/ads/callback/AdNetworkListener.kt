package com.synovan.ads.callback

import app.ads.base.BaseAdManager

/**
 * What an ad network's manager reports to its rotator. The events a rotator has no use for may be
 * left out.
 */
interface AdNetworkListener {
    /**
     * Every listener must handle the network being switched on or off.
     */
    fun adNetworkActive(active: Boolean)

    /**
     * This one and the next three default to doing nothing.
     */
    fun adNetworkClosed(sender: BaseAdManager) {}

    fun adNetworkClicked(sender: BaseAdManager) {}

    fun adNetworkOpened(sender: BaseAdManager) {}

    fun adNetworkImpression(sender: BaseAdManager) {}

    fun adNetworkLoaded(sender: BaseAdManager)

    fun adNetworkFailedToLoad(sender: BaseAdManager, errorCode: Int)
}
