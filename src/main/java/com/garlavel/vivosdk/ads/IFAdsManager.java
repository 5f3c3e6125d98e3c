/*
 * Acts as the single front for all ad formats. initAdsSDK starts the SDK's VivoAdManager with the
 * app id from metadata, creates the banner, interstitial, rewarded, native and splash singletons,
 * and registers this object as the listener of each. Show, preload and visibility requests are
 * gated by isActivated and forwarded to those singletons. Their callbacks come back here and are
 * relayed twice: to native methods when navtiveInit succeeded, and to an optional Java
 * IFAdsListener. Integer ad types are AdsType values, so 3568 is banner, 3569 interstitial and
 * 3571 rewarded.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;

import com.garlavel.vivosdk.listener.IFAdsListener;
import com.garlavel.vivosdk.listener.IFBannerAdsListener;
import com.garlavel.vivosdk.listener.IFInterstitialAdsListener;
import com.garlavel.vivosdk.listener.IFNativeAdsListener;
import com.garlavel.vivosdk.listener.IFRewardedAdsListener;
import com.garlavel.vivosdk.listener.IFSplashAdsListener;
import com.garlavel.vivosdk.util.IFUtil;
import com.vivo.mobilead.manager.VivoAdManager;

public class IFAdsManager implements IFBannerAdsListener, IFRewardedAdsListener, IFInterstitialAdsListener, IFSplashAdsListener, IFNativeAdsListener {
    private static final String VIVO_APPID = "vivo_app_id";

    /**
     * Created on the first getInstance call, whose constructor runs navtiveInit once for that
     * instance.
     */
    protected static IFAdsManager instance;
    /**
     * Every callback relay checks this flag, so native methods are invoked only after the native
     * side reported ready.
     */
    public  boolean nativeEnvironmentPrepared = false;
    /**
     * Starts true. Once setAdsActive turns it off, the show and preload methods return without
     * doing anything, though removeBannerAds and setLayout still reach the banner.
     */
    private boolean isActivated = true;
    private boolean isDebugMode = false;
    public boolean isFullScreenAdsShowing = false;

    protected IFAdsManager() {
        // The native init result decides whether callbacks are forwarded to native code, and
        // nothing in this class reassigns it afterwards.
        nativeEnvironmentPrepared = navtiveInit();
    }

    public static IFAdsManager getInstance() {
        if (instance == null) {
            instance = new IFAdsManager();
        }

        return instance;
    }

    public void initAdsSDK(Activity activity) {
        String appId = IFUtil.getMetaData(activity, VIVO_APPID);
        // The SDK manager gets the app id before the format classes are created, because the
        // banner constructor already builds a VivoBannerAd.
        VivoAdManager.getInstance().init(activity, appId);

        IFBannerAds.init(activity);
        IFInterstitialAds.init(activity);
        IFRewardedAds.init(activity);
        IFNativeAds.init(activity);
        IFSplashAds.init(activity);


        // Formats are wired to this manager only after all of them exist; IFBannerAds.getInstance
        // returns null with a log message if its init was skipped.
        IFBannerAds.getInstance().setAdsListener(this);
        IFInterstitialAds.getInstance().setAdsListener(this);
        IFRewardedAds.getInstance().setAdsListener(this);
        IFNativeAds.getInstance().setAdsListener(this);
        IFSplashAds.getInstance().setAdsListener(this);
    }

    /**
     * Splash ads are not preloaded here and are reached only through showSplashAds.
     */
    public void preloadAllAds() {
        if (!isActivated) {
            return;
        }
        IFBannerAds.getInstance().preload();
        IFInterstitialAds.getInstance().preload();
        IFRewardedAds.getInstance().preload();
        IFNativeAds.getInstance().preload();
    }

    /**
     * Takes an AdsType value: for example, 3569 preloads the interstitial, while 3570 or any other
     * value matches no case and does nothing.
     */
    public void preload(int type) {
        if (!isActivated) {
            return;
        }
        switch (type) {
            case 3569:
                IFInterstitialAds.getInstance().preload();
                break;
            case 3568:
                IFBannerAds.getInstance().preload();
                break;
            case 3571:
                IFRewardedAds.getInstance().preload();
                break;
        }
    }

    /**
     * 3568, 3569 and 3571 map to banner, interstitial and rewarded. 3572 has no AdsType constant
     * but also shows the rewarded ad. The boolean from the rewarded show is discarded here.
     */
    public void show(int type) {
        if (!isActivated) {
            return;
        }
        switch (type) {
            case 3568:
                IFBannerAds.getInstance().show();
                break;
            case 3569:
                IFInterstitialAds.getInstance().show();
                break;
            case 3571:
                IFRewardedAds.getInstance().show();
                break;
            case 3572:
                IFRewardedAds.getInstance().show();
                break;
        }
    }

    public void setListener(IFAdsListener listener) {
        this.listener = listener;
    }

    // show bannerAds
    public void showBannerAds() {
        if (isActivated) {
            IFBannerAds.getInstance().show();
        }
    }

    public void showInterstitialAds() {
        if (isActivated) {
            IFInterstitialAds.getInstance().show();
        }
    }

    public void showSplashAds() {
        if (isActivated) {
            IFSplashAds.getInstance().showSplashAds();
        }
    }

    /**
     * Returns what the rewarded format's show reports, or false without calling it when ads are
     * deactivated.
     */
    public boolean showRewardedAds() {

        if (isActivated) {
            return IFRewardedAds.getInstance().show();
        }
        return false;
    }

    public void removeBannerAds() {
        IFBannerAds.getInstance().remove();
    }

    public void setLayout(int layoutType) {
        IFBannerAds.getInstance().setLayout(layoutType);
    }

    /**
     * When ads are deactivated, the banner is forced invisible whatever value is passed.
     */
    public void setBannerAdsVisibility(boolean visibility) {
        if (!isActivated) {
            IFBannerAds.getInstance().setVisible(false);
        } else {
            IFBannerAds.getInstance().setVisible(visibility);
        }
    }

    /**
     * Hides the banner even when reactivating, so turning ads back on needs a later
     * setBannerAdsVisibility(true) to show it again.
     */
    public void setAdsActive(boolean isActive) {
        isActivated = isActive;
        setBannerAdsVisibility(false);
    }

    /**
     * Native ads do not receive the debug flag; only banner, interstitial, splash and rewarded do.
     */
    public void setDebugMode(boolean isDebug) {
        isDebugMode = isDebug;
        IFBannerAds.getInstance().setDebugMode(isDebug);
        IFInterstitialAds.getInstance().setDebugMode(isDebug);
        IFSplashAds.getInstance().setDebugMode(isDebug);
        IFRewardedAds.getInstance().setDebugMode(isDebug);
    }

    public boolean isRewardAdsAvailable() {
        return IFRewardedAds.getInstance().isPreloaded();
    }

    public boolean isInterstitialShowing() {
        return IFInterstitialAds.getInstance().isAdsShowing;
    }
    //
    // Native code
    //
    public native void onAdsFailed(int adType, String errorCode);

    public native void onAdsLoaded(int adType);

    public native void onAdsCollapsed(int adType);

    public native void onAdsExpanded(int adType);

    public native void onAdsClicked(int adType);

    public native void onAdsRewarded(String name, int amount, boolean needVerify);

    /**
     * Called from the constructor, and its result becomes nativeEnvironmentPrepared.
     */
    public native boolean navtiveInit();

    /**
     * Takes a position and size but does nothing, and hideNative is likewise empty.
     */
    public void showNative(int x, int y, int width, int height) {
    }

    public void hideNative() {
    }


    //
    // IFBannerAdsListener
    //
    protected IFAdsListener listener;

    @Override
    public void onBannerLoaded() {
        // Each relay passes the format's AdsType value, so a banner load reaches both receivers as
        // onAdsLoaded(3568).
        if (nativeEnvironmentPrepared)
            onAdsLoaded(AdsType.BANNER.getValue());

        if (listener != null) {
            listener.onAdsLoaded(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerFailed(AdsErrorCode errorCode) {
        // The error enum is passed as its toString text to both receivers.
        if (nativeEnvironmentPrepared)
            onAdsFailed(AdsType.BANNER.getValue(), errorCode.toString());

        if (listener != null) {
            listener.onAdsFailed(AdsType.BANNER.getValue(), errorCode.toString());
        }
    }

    @Override
    public void onBannerClicked() {
        if (nativeEnvironmentPrepared)
            onAdsClicked(AdsType.BANNER.getValue());

        if (listener != null) {
            listener.onAdsClicked(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerCollapsed() {
        if (nativeEnvironmentPrepared)
            onAdsCollapsed(AdsType.BANNER.getValue());

        if (listener != null) {
            listener.onAdsCollapsed(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerExpanded() {
        if (nativeEnvironmentPrepared)
            onAdsExpanded(AdsType.BANNER.getValue());

        if (listener != null) {
            listener.onAdsExpanded(AdsType.BANNER.getValue());
        }
    }

    //
    // IFInterstitialAdsListener
    //
    @Override
    public void onInterstitialLoaded() {
        if (nativeEnvironmentPrepared)
            onAdsLoaded(AdsType.INTERSTITIAL.getValue());

        if (listener != null) {
            listener.onAdsLoaded(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialFailed(AdsErrorCode errorCode) {
        if (nativeEnvironmentPrepared)
            onAdsFailed(AdsType.INTERSTITIAL.getValue(), errorCode.toString());

        if (listener != null) {
            listener.onAdsFailed(AdsType.INTERSTITIAL.getValue(), errorCode.toString());
        }
    }

    @Override
    public void onInterstitialExpanded() {
        if (nativeEnvironmentPrepared)
            onAdsExpanded(AdsType.INTERSTITIAL.getValue());

        if (listener != null) {
            listener.onAdsExpanded(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialCollapsed() {
        if (nativeEnvironmentPrepared)
            onAdsCollapsed(AdsType.INTERSTITIAL.getValue());

        if (listener != null) {
            listener.onAdsCollapsed(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialClicked() {
        if (nativeEnvironmentPrepared)
            onAdsClicked(AdsType.INTERSTITIAL.getValue());

        if (listener != null) {
            listener.onAdsClicked(AdsType.INTERSTITIAL.getValue());
        }
    }

    //
    // IFRewardedAdsListener
    //
    @Override
    public void onRewardedLoaded() {
        if (nativeEnvironmentPrepared)
            onAdsLoaded(AdsType.REWARDED.getValue());

        if (listener != null) {
            listener.onAdsLoaded(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onRewardedFailed(AdsErrorCode errorCode) {
        if (nativeEnvironmentPrepared)
            onAdsFailed(AdsType.REWARDED.getValue(), errorCode.toString());

        if (listener != null) {
            listener.onAdsFailed(AdsType.REWARDED.getValue(), errorCode.toString());
        }
    }

    @Override
    public void onRewardedExpanded() {
        if (nativeEnvironmentPrepared)
            onAdsExpanded(AdsType.REWARDED.getValue());

        if (listener != null) {
            listener.onAdsExpanded(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onRewardedCollapsed() {
        if (nativeEnvironmentPrepared)
            onAdsCollapsed(AdsType.REWARDED.getValue());

        if (listener != null) {
            listener.onAdsCollapsed(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onRewarded(String rewardedItemName, int amount, boolean verifyRequired) {
        // Reward details are passed through unchanged and carry no ad type.
        if (nativeEnvironmentPrepared)
            onAdsRewarded(rewardedItemName, amount, verifyRequired);
        if (listener != null) {
            listener.onAdsRewarded(rewardedItemName, amount, verifyRequired);
        }
    }

    @Override
    public void onRewardedClicked() {
        if (nativeEnvironmentPrepared)
            onAdsClicked(AdsType.REWARDED.getValue());

        if (listener != null) {
            listener.onAdsClicked(AdsType.REWARDED.getValue());
        }
    }

    //
    // IFNativeAdsListener
    //
    @Override
    public void onNativeLoaded() {

    }

    @Override
    public void onNativeFailed(AdsErrorCode errorCode) {

    }

    @Override
    public void onNativeExpanded() {

    }

    @Override
    public void onNativeCollapsed() {

    }

    @Override
    public void onNativeClicked() {

    }

    //
    // IFSplashAdsListener
    //
    @Override
    public void onSplashLoaded() {

    }

    @Override
    public void onSplashFailed(AdsErrorCode code) {

    }

    @Override
    public void onSplashExpanded() {

    }

    @Override
    public void onSplashCollapsed() {

    }

    @Override
    public void onSplashClicked() {

    }

    //
    // Constants definition
    //
    public enum AdsType {
        BANNER(3568, "Banner"),
        INTERSTITIAL(3569, "Interstitial"),
        CROSSPROMO(3570, "Crosspromo"),
        REWARDED(3571, "Rewarded");

        /**
         * Fixed by each constant's constructor call, and read through getValue when the relays and
         * switches above match ad types.
         */
        private int value = 0;
        private String name = "";

        private AdsType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public final int getValue() {
            return value;
        }

        public final String getName() {
            return name;
        }

        /**
         * Returns null for any value outside 3568 to 3571, so callers must check the result before
         * using it.
         */
        public static final AdsType getTypeByValue(int value) {
            AdsType type = null;

            switch (value) {
                case 3568:
                    type = BANNER;
                    break;

                case 3569:
                    type = INTERSTITIAL;
                    break;

                case 3570:
                    type = CROSSPROMO;
                    break;

                case 3571:
                    type = REWARDED;
                    break;

                default:
                    break;
            }

            return type;
        }
    }
}
