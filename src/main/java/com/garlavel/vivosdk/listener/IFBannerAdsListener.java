/*
 * Callbacks a banner ad reports: load, failure with its AdsErrorCode, click, collapse, expand.
 */
package com.garlavel.vivosdk.listener;

import com.garlavel.vivosdk.ads.AdsErrorCode;

public interface IFBannerAdsListener {
    void onBannerLoaded();

    void onBannerFailed(AdsErrorCode errorCode);

    void onBannerClicked();

    void onBannerCollapsed();

    void onBannerExpanded();
}
