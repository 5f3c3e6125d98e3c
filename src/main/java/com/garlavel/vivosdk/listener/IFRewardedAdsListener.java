/*
 * Callbacks a rewarded ad reports: load, failure with its AdsErrorCode, click, collapse, expand,
 * and the reward with item name, amount and verify flag.
 */
package com.garlavel.vivosdk.listener;

import com.garlavel.vivosdk.ads.AdsErrorCode;

public interface IFRewardedAdsListener {
    void onRewardedLoaded();

    void onRewardedFailed(AdsErrorCode errorCode);

    void onRewardedClicked();

    void onRewardedCollapsed();

    void onRewardedExpanded();

    void onRewarded(String rewardedItemName, int amount, boolean verifyRequired);
}
