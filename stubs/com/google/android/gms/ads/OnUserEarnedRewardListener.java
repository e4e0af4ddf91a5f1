// Stand-in for play-services-ads (Google Mobile Ads SDK 20.x), which is not served here: only the
// members the app calls. No ad network is reached: every load reports failure, as when offline.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
