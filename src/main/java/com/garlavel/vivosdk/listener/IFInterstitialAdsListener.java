/*
 * Callbacks an interstitial ad reports: its load, a failure with its AdsErrorCode, a click,
 * collapse and expand.
 */
package com.garlavel.vivosdk.listener;

import com.garlavel.vivosdk.ads.AdsErrorCode;

public interface IFInterstitialAdsListener {
    void onInterstitialLoaded();

    void onInterstitialFailed(AdsErrorCode errorCode);

    void onInterstitialClicked();

    void onInterstitialCollapsed();

    void onInterstitialExpanded();
}
