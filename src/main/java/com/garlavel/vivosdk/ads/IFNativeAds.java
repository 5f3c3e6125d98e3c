/*
 * Keeps one native ad as a singleton created by init. On construction it builds a VivoNativeAd
 * from the id found under vivo_native_id and registers itself as the SDK listener, so the SDK's
 * results arrive in onADLoaded and onNoAD. The other methods store the listener and the debug and
 * auto-show flags, and write log lines when debug is on. Unlike the other ad classes, debug
 * logging is on by default here.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;
import android.util.Log;

import com.garlavel.vivosdk.listener.IFNativeAdsListener;
import com.garlavel.vivosdk.util.IFUtil;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class IFNativeAds implements NativeAdListener {

    private static final String TAG = "NativeAds";
    private static final String NATIVE_ID_KEY = "vivo_native_id";

    /**
     * Stays null until init runs and is cleared again by onDestroy.
     */
    protected static IFNativeAds mInstance;
    protected boolean isDebug;
    protected boolean autoShow;
    protected boolean isLoaded;
    protected IFNativeAdsListener listener;
    protected Activity context;
    protected VivoNativeAd nativeAd;

    public IFNativeAds(Activity context) {
        this.context = context;
        isDebug = true;
        autoShow = false;
        isLoaded = false;

        loadNativeAds();
    }

    /**
     * Only the first call creates the instance; the activity passed later is ignored until
     * onDestroy resets mInstance.
     */
    public static void init(Activity context) {
        if (mInstance == null) {
            mInstance = new IFNativeAds(context);
        }
    }

    public static IFNativeAds getInstance() {
        if (mInstance == null) {
            Log.i(TAG, "garlaVelLog: banner ads did not initialized, please call 'PPBannerAds.init(context)' ");
        }

        return mInstance;
    }


    /**
     * Each call replaces nativeAd with a new SDK object built from the same id.
     */
    protected void loadNativeAds() {
        String id  = IFUtil.getMetaData(context, NATIVE_ID_KEY);
        NativeAdParams.Builder builder = new NativeAdParams.Builder(id);
        nativeAd = new VivoNativeAd(context, builder.build(), this);

    }


    public void preload() {
        isLoaded = false;
    }

    public void show() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog show Native Ads.");
        }

    }

    public void setAdsListener(IFNativeAdsListener listener) {
        this.listener = listener;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }


    public void remove() {
        if (isDebug) {
            Log.i(getClass().getName(), "garlaVelLog remove Native Ads.");
        }
    }


    /**
     * Clearing mInstance lets a later init build a new object for a new activity.
     */
    public void onDestroy() {
        remove();
        context = null;
        mInstance = null;
    }


    /**
     * 广告请求成功
     *
     * @param list
     */
    @Override
    public void onADLoaded(List<NativeResponse> list) {

    }


    /**
     * 广告请求失败
     *
     * @param adError
     */
    @Override
    public void onNoAD(AdError adError) {

    }
}
