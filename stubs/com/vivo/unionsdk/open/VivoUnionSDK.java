/*
 * Stand-in for vivo's payment SDK, a billing service that is not part of this project and is not
 * rebuilt: just the init the app calls. It keeps the app id it was given and never reports anything
 * as paid.
 */
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    private static String appId;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }
}
