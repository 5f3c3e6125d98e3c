package com.garlavel.vivosdk.listener;

/**
 * The Java listener of IFAdsManager.setListener. adType is an IFAdsManager.AdsType value.
 */
public interface IFAdsListener {
    void onAdsLoaded(int adType);

    void onAdsFailed(int adType, String errorCode);

    void onAdsClicked(int adType);

    void onAdsCollapsed(int adType);

    void onAdsExpanded(int adType);

    void onAdsRewarded(String name, int amount, boolean needVerify);
}
