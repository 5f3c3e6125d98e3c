/*
 * Wraps one interstitial ad from the vivo ad SDK as a singleton that init must create before
 * getInstance returns anything but null. Building it creates the SDK ad object and adds an empty
 * full-size RelativeLayout to the activity's content view. preload loads the ad on the UI thread.
 * The SDK then calls back into this class, which sets isLoaded and the inherited isAdsShowing flag
 * and forwards each event to the optional listener. show plays the ad only after onAdReady has set
 * isLoaded, and otherwise starts another load; closing an ad starts the next load at once.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garlavel.vivosdk.listener.IFInterstitialAdsListener;
import com.garlavel.vivosdk.util.IFUtil;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class IFInterstitialAds extends IFFullScreenAds implements IAdListener {

    private static final String TAG = "IFInterstitialAds";
    public static final String PHONE_FULL_SCREEN_KEY = "phone_fullscreen_id";
    public static final String TABLET_FULL_SCREEN_KEY = "tablet_fullscreen_id";
    private static final String INTERSTITIAL_ID_KEY = "vivo_interstitial_id";

    /**
     * Set only by init, so getInstance returns null until init has run once.
     */
    protected static IFInterstitialAds instance;

    protected Activity activity;
    protected IFInterstitialAdsListener listener;

    /**
     * Set true only in onAdReady and cleared by onAdShow, onAdFailed and onAdClosed, so it marks
     * exactly one loaded ad that show may play.
     */
    protected boolean isLoaded = false;
    protected boolean isDebug = false;
    protected boolean autoShow;
    protected VivoInterstitialAd interstitialAd = null;
    protected RelativeLayout layout;


    public IFInterstitialAds(Activity activity) {
        super(activity);
        this.activity = activity;
        isLoaded = false;
        isDebug = false;
        autoShow = false;
        createAds();
    }

    /**
     * Only the first call builds the instance; later calls with another activity are ignored and
     * the first activity is kept.
     */
    public static void init(Activity activity) {
        if (instance == null) {
            instance = new IFInterstitialAds(activity);
        }
    }

    public static IFInterstitialAds getInstance() {
        if (instance == null) {
            Log.i(TAG, "garlaVelLog Qixun: reward ads did not initialized, please call 'PPRewardAds.init(context)' ");
        }
        return instance;
    }

    /**
     * The null check lets preload call this on every load while the ad object and the added layout
     * are created only once; the ad id comes from IFUtil.getMetaData under INTERSTITIAL_ID_KEY.
     */
    protected void createAds() {
        if (interstitialAd == null) {
            InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(IFUtil.getMetaData(activity, INTERSTITIAL_ID_KEY));
            interstitialAd = new VivoInterstitialAd(activity, builder.build(), this);
            layout = new RelativeLayout(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
            layout.setLayoutParams(lp);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layout);

        }

    }

    @Override
    public void preload() {

        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun preload Interstitial ads.");
        }
        // Creation and load are posted to the UI thread, so preload may be called from any thread
        // and returns before loading starts.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                createAds();
                interstitialAd.load();

            }
        });


    }

    @Override
    public boolean isPreloaded() {
        return isLoaded;
    }

    @Override
    public boolean show() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun show Interstitial ads.");
        }
        // While an ad is on screen, or in the 300 ms after it closes, show reports success without
        // doing anything.
        if (isAdsShowing) {
            return true;
        }

        if (interstitialAd != null) {

            // If no ad is loaded, show starts a load and returns false: a first call returns
            // false, and once onAdReady has fired the next call returns true.
            if (isLoaded) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.showAd();
                    }
                });
                // True means showAd was posted to the UI thread, not that the ad is already
                // visible.
                return true;
            } else {
                preload();
            }
        } else {
            preload();
        }
        return false;
    }

    @Override
    public void setAutoShow(boolean isAutoShow) {
        this.autoShow = isAutoShow;
    }

    @Override
    public boolean isAutoShow() {
        return autoShow;
    }

    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void setAdsListener(IFInterstitialAdsListener listener) {
        this.listener = listener;

    }

    @Override
    public void onDestroy() {
        // do nothing here
    }

    @Override
    public void onAdReady() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialLoaded.");
        }
        isLoaded = true;
        if (listener != null) {
            listener.onInterstitialLoaded();
        }

    }

    @Override
    public void onAdShow() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialShown.");
        }
        isAdsShowing = true;
        // A shown ad is used up, so a later show must wait for a new load.
        isLoaded = false;


        if (listener != null) {
            listener.onInterstitialExpanded();
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog oppo onInterstitialFailed errorCode = " + vivoAdError.getErrorMsg());
        }
        // Every SDK failure reaches the listener as AdsErrorCode.UNSPECIFIED; the SDK message is
        // only logged in debug mode.
        isLoaded = false;

        if (listener != null) {
            listener.onInterstitialFailed(AdsErrorCode.UNSPECIFIED);
        }
    }

    @Override
    public void onAdClick() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialClicked.");
        }

        if (listener != null) {
            listener.onInterstitialClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog Qixun onInterstitialClosed.");
        }
        isLoaded = false;

        // new Handler() uses the Looper of the calling thread, so show keeps returning true for
        // 300 ms after the close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isAdsShowing = false;
            }
        }, 300);

        // Loads the next ad straight away, so a later show can succeed without waiting for a fresh
        // preload.
        preload();
        if (listener != null) {
            listener.onInterstitialCollapsed();
        }
    }
}
