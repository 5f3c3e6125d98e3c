/*
 * Keeps the splash settings for an activity in a singleton created by init. showSplashAds shows
 * the splash by starting the SDK's SplashActivity from the stored activity with an explicit
 * intent. The listener and the flags are only stored here. setDebugMode writes isDebugMode, which
 * is a different field from isDebug, and isDebug is set to true by the constructor.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.garlavel.vivosdk.listener.IFSplashAdsListener;
import com.vivo.mobilead.SplashActivity;
import com.vivo.mobilead.splash.VivoSplashAd;

public class IFSplashAds {
    private static final String TAG = "SplashAds";

    protected static IFSplashAds mInstance;
    protected boolean isDebug;
    protected boolean autoShow;
    protected boolean isLoaded;
    protected Activity context;

    public IFSplashAdsListener listener;
    protected VivoSplashAd splashAd;
    private boolean canJump = false;
    protected boolean isDebugMode;

    public IFSplashAds(Activity context) {
        this.context = context;
        isDebug = true;
        autoShow = false;
        isLoaded = false;
    }

    public static void init(Activity context) {
        if (mInstance == null) {
            mInstance = new IFSplashAds(context);
        }
    }

    public static IFSplashAds getInstance() {
        if (mInstance == null) {
            Log.i(TAG, "garlaVelLog: banner ads did not initialized, please call 'PPBannerAds.init(context)' ");
        }

        return mInstance;
    }


    /**
     * Needs init to have run first, since it starts the activity from the stored context.
     */
    public void showSplashAds() {

        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    public void setAdsListener(IFSplashAdsListener listener) {
        this.listener = listener;
    }


    public void setDebugMode(boolean isDebug) {
        this.isDebugMode = isDebug;

    }
}
