/*
 * Callbacks a native ad reports: load, failure with its AdsErrorCode, click, collapse, expand.
 */
package com.garlavel.vivosdk.listener;

import com.garlavel.vivosdk.ads.AdsErrorCode;

public interface IFNativeAdsListener {
    void onNativeLoaded();

    void onNativeFailed(AdsErrorCode errorCode);

    void onNativeClicked();

    void onNativeCollapsed();

    void onNativeExpanded();
}
