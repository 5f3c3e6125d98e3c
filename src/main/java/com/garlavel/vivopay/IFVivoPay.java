package com.garlavel.vivopay;

import android.app.Activity;

import com.garlavel.vivosdk.IFAdsLauncher;
import com.garlavel.vivosdk.util.IFUtil;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Starts vivo's payment SDK for the app id in manifest meta-data vivo_app_id.
 */
public class IFVivoPay {

    public static void initSdk(Activity activity) {
        VivoUnionSDK.initSdk(activity, IFUtil.getMetaData(activity, IFAdsLauncher.APP_ID_KEY), false);
    }
}
