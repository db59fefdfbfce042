package com.synovan.ads.callback

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Told when an ad is ready and when a reward is earned, in either form.
 */
interface RewardedAdListener {
    fun onReadyRewardedAd()

    fun onUserEarnedReward(rewardType: String, rewardAmount: Int)

    fun onUserEarnedReward(reward: RewardItem)
}
