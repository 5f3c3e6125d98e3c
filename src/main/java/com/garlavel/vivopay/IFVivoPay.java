package com.garlavel.vivopay;

import android.app.Activity;

import com.garlavel.vivosdk.util.IFUtil;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Starts vivo's payment SDK for the app id in manifest meta-data vivo_app_id.
 */
public class IFVivoPay {
    private static final String APP_ID_KEY = "vivo_app_id";

    public static void initSdk(Activity activity) {
        VivoUnionSDK.initSdk(activity, IFUtil.getMetaData(activity, APP_ID_KEY), false);
    }
}
