/*
 * Callbacks a splash ad reports: load, failure with its AdsErrorCode, click, collapse, expand.
 */
package com.garlavel.vivosdk.listener;

import com.garlavel.vivosdk.ads.AdsErrorCode;

public interface IFSplashAdsListener {
    void onSplashLoaded();

    void onSplashFailed(AdsErrorCode errorCode);

    void onSplashClicked();

    void onSplashCollapsed();

    void onSplashExpanded();
}
