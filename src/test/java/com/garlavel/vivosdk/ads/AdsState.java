package com.garlavel.vivosdk.ads;

import com.garlavel.vivosdk.listener.IFAdsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Test help: Robolectric keeps the ad singletons from one test to the next, where the app's
 * process would have been killed, so each test clears them; and a Java listener that records
 * every event as text.
 */
public class AdsState implements IFAdsListener {
    public final List<String> events = new ArrayList<>();

    public static void reset() {
        IFAdsManager.instance = null;
        IFBannerAds.mInstance = null;
        IFInterstitialAds.instance = null;
        IFRewardedAds.mInstance = null;
        IFNativeAds.mInstance = null;
        IFSplashAds.mInstance = null;
        IFFullScreenAds.isAdsShowing = false;
    }

    @Override
    public void onAdsLoaded(int adType) {
        events.add("loaded " + adType);
    }

    @Override
    public void onAdsFailed(int adType, String errorCode) {
        events.add("failed " + adType + " " + errorCode);
    }

    @Override
    public void onAdsClicked(int adType) {
        events.add("clicked " + adType);
    }

    @Override
    public void onAdsCollapsed(int adType) {
        events.add("collapsed " + adType);
    }

    @Override
    public void onAdsExpanded(int adType) {
        events.add("expanded " + adType);
    }

    @Override
    public void onAdsRewarded(String name, int amount, boolean needVerify) {
        events.add("rewarded " + name + " " + amount + " " + needVerify);
    }
}
