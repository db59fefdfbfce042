/*
 * Shared base of the banner, native, open and rewarded ad classes, holding one network listener,
 * null until set, behind final accessors.
 */
package app.ads.base;

import com.synovan.ads.callback.AdNetworkListener;

public abstract class BaseAdManager {

    private AdNetworkListener adNetworkListener;

    public final AdNetworkListener getAdNetworkListener() {
        return adNetworkListener;
    }

    public final void setAdNetworkListener(AdNetworkListener adNetworkListener) {
        this.adNetworkListener = adNetworkListener;
    }
}
