/*
 * Sets up the ad SDK from the host activity. It registers a broadcast receiver for lifecycle
 * notifications and logs the app id from the manifest metadata. Then it initializes and preloads
 * all ad formats through the IFAdsManager singleton. The receiver is a static field, so every
 * registration shares one instance and its isInitLaunch flag. Events arrive as broadcasts on
 * ACTION_FILTER carrying a "life_circle" string extra that is compared against the LIFE_
 * constants.
 */
package com.garlavel.vivosdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.garlavel.vivosdk.ads.IFAdsManager;
import com.garlavel.vivosdk.util.IFUtil;

public class IFAdsLauncher {
    /**
     * Senders must use exactly this action string, including its capitalisation, or the broadcast
     * never reaches lifeCircleReceiver.
     */
    public static final String ACTION_FILTER = "com.garlaVel.broadcast.life_cricle";
    public static final String LIFE_ON_ACTIVIT_RESULT = "onActivityResult";
    public static final String LIFE_ON_BACK_PRESSED = "onBackPressed";
    public static final String LIFE_RESUME = "onResume";
    public static final String LIFE_PAUSE = "onPause";
    public static final String LIFE_START = "onStart";
    public static final String LIFE_STOP = "onStop";
    public static final String LIFE_DESTROY = "onDestroy";
    public static final String APP_ID_KEY = "vivo_app_id";
    private Activity context;
    private static boolean isDebug = false;
    private static boolean isInitLaunch = true;

    private static BroadcastReceiver lifeCircleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String lifeCircle = intent.getStringExtra("life_circle");
            // Broadcasts without the "life_circle" extra are ignored, which also keeps the equals
            // calls below from running on null.
            if (lifeCircle == null) {
                return;
            }
            if (lifeCircle.equals(LIFE_RESUME)) {
                Log.i(getClass().getName(), "garlaVelLog QiXun lifeCircleReceiver receive onResume.");
            } else if (lifeCircle.equals(LIFE_PAUSE)) {
                Log.i(getClass().getName(), "garlaVelLog QiXun lifeCircleReceiver receive onPause.");
            } else if (lifeCircle.equals(LIFE_START)) {
                // isInitLaunch becomes false on the first onStart and stays false, because nothing
                // here sets it back to true.
                if (isInitLaunch) {
                    isInitLaunch = false;
                }
                Log.i(getClass().getName(), "garlaVelLog QiXun lifeCircleReceiver receive onStart.");
            } else if (lifeCircle.equals(LIFE_STOP)) {
                Log.i(getClass().getName(), "garlaVelLog QiXun lifeCircleReceiver receive onStop.");
            } else if (lifeCircle.equals(LIFE_DESTROY)) {
                Log.i(getClass().getName(), "garlaVelLog QiXun lifeCircleReceiver receive onDestroy.");
            }
             else if (lifeCircle.equals(LIFE_ON_BACK_PRESSED)) {
                Log.i(getClass().getName(), "garlaVelLog QiXun lifeCircleReceiver on back pressed");
            } else if (lifeCircle.equals(LIFE_ON_ACTIVIT_RESULT)) {
                Log.i(getClass().getName(), "garlaVelLog QiXun lifeCircleReceiver on Activity Result");
                // If the sender omits an extra, the value reads as -100000 rather than 0.
                int requestCode = intent.getIntExtra("requestCode", -100000);
                int resultCode = intent.getIntExtra("resultCode", -100000);
                Intent data = intent.getParcelableExtra("data");
            }
        }
    };

    public static void initialize(Activity activity) {
        // The receiver is registered before the SDK starts, so lifecycle broadcasts sent during ad
        // initialization are already caught.
        activity.registerReceiver(lifeCircleReceiver, new IntentFilter(ACTION_FILTER));
        String appId = IFUtil.getMetaData(activity, APP_ID_KEY);
        Log.i("IFLibsLauncher", "garlaVelLog IFLibsLauncher initialize appId = " + appId);

        // initAdsSDK must run before preloadAllAds, because it creates the per-format singletons
        // that preloadAllAds fetches with getInstance.
        IFAdsManager.getInstance().initAdsSDK(activity);
        IFAdsManager.getInstance().preloadAllAds();
        new IFAdsLauncher(activity);
    }

    /**
     * Unregisters through the activity passed to the constructor, so it works only on an instance
     * built with the activity that registered the receiver.
     */
    public void finalizei() {
        context.unregisterReceiver(lifeCircleReceiver);
    }

    public IFAdsLauncher(Activity activity) {
        this.context = activity;
    }
}
