/*
 * Abstract rewarded ad: subclasses load and show against an Activity, report readiness and free
 * resources in destroy, while final accessors hold the rewarded model and listener. It declares no
 * isLoading method, unlike the banner, native and open-ad bases.
 */
package app.ads.base;

import models.RewardedAdModel;

import android.app.Activity;

import com.synovan.ads.callback.RewardedAdListener;

public abstract class RewardedAdapter extends BaseAdManager {

    private RewardedAdModel rewardedAdModel;

    private RewardedAdListener rewardedAdListener;

    public abstract boolean load(Activity activity);

    public abstract boolean show(Activity activity);

    public abstract boolean isReady();

    public abstract void destroy();

    public final RewardedAdListener getRewardedAdListener() {
        return rewardedAdListener;
    }

    public final RewardedAdModel getRewardedAdModel() {
        return rewardedAdModel;
    }

    public final void setRewardedAdListener(RewardedAdListener rewardedAdListener) {
        this.rewardedAdListener = rewardedAdListener;
    }

    public final void setRewardedAdModel(RewardedAdModel rewardedAdModel) {
        this.rewardedAdModel = rewardedAdModel;
    }
}
