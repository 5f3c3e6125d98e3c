/*
 * Robolectric tests of IFAdsManager driving the vivo ad formats after a launch with both
 * permissions granted. Each test records the Java listener's events as text through AdsState and
 * checks them in order with assertEvents, which then clears them for the next batch. They cover
 * the position ids each format is built with, showing, placing, hiding and rebuilding the banner,
 * the interstitial's load-then-show order, the rewarded ad's reload after each play, the splash
 * screen, turning ads off, debug mode, and the failures reported when ids are missing from the
 * manifest.
 */
package com.garlavel.vivosdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garlavel.iceprincess3.AppActivity;
import com.garlavel.iceprincess3.AppStart;
import com.garlavel.vivosdk.IFAdsLauncher;
import com.vivo.mobilead.SplashActivity;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IFAdsManagerTest {
    private AppActivity activity;
    private IFAdsManager manager;
    private AdsState listener;

    @Before
    public void launchWithBothPermissions() {
        // Singletons are cleared before launch so this launch builds fresh ads with the manager as
        // their listener.
        AdsState.reset();
        activity = AppStart.launch(AppStart.PERMISSIONS).get();
        manager = IFAdsManager.getInstance();
        listener = new AdsState();
        manager.setListener(listener);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the ad's private params.positionId, the id it was built with.
     */
    private static Object positionId(Object ad) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(ad, "params"), "positionId");
    }

    /**
     * Comparing and then clearing lets one test check its events in batches.
     */
    private void assertEvents(String... events) {
        assertEquals(Arrays.asList(events), listener.events);
        listener.events.clear();
    }

    @Test
    public void initializeBuildsEveryFormatWithItsIdAndPreloadsIt() {
        // Each id comes from manifest meta-data, and every format must already be preloaded once
        // launch has settled.
        assertEquals("app-id-0000", ReflectionHelpers.getField(VivoAdManager.getInstance(), "appId"));
        assertEquals("banner-id-0000", positionId(IFBannerAds.getInstance().bannerAd));
        assertEquals("interstitial-id-0000", positionId(IFInterstitialAds.getInstance().interstitialAd));
        assertEquals("reward-id-0000", positionId(ReflectionHelpers.getField(IFRewardedAds.getInstance(), "rewardAds")));
        assertEquals("native-id-0000", positionId(IFNativeAds.getInstance().nativeAd));
        assertSame(manager, IFBannerAds.getInstance().listener);
        assertSame(manager, IFInterstitialAds.getInstance().listener);
        assertSame(manager, IFRewardedAds.getInstance().listener);
        assertSame(manager, IFNativeAds.getInstance().listener);
        assertSame(manager, IFSplashAds.getInstance().listener);
        assertTrue(IFBannerAds.getInstance().isLoaded);
        assertTrue(IFInterstitialAds.getInstance().isPreloaded());
        assertTrue(manager.isRewardAdsAvailable());
    }

    @Test
    public void aLifecycleBroadcastReachesTheReceiver() {
        // Set to true first so the effect is visible: a LIFE_START broadcast on ACTION_FILTER must
        // reach the receiver and set it to false.
        ReflectionHelpers.setStaticField(IFAdsLauncher.class, "isInitLaunch", true);
        activity.sendBroadcast(new Intent(IFAdsLauncher.ACTION_FILTER).putExtra("life_circle", IFAdsLauncher.LIFE_START));
        idle();
        assertFalse((Boolean) ReflectionHelpers.getStaticField(IFAdsLauncher.class, "isInitLaunch"));
    }

    @Test
    public void theBannerShowsWhereItIsPlacedAndIsRebuiltAfterClose() {
        IFBannerAds banner = IFBannerAds.getInstance();
        // The banner is added to the activity's content view at bottom centre, as wide as its
        // parent; 3568 in events is the banner type.
        manager.showBannerAds();
        idle();
        View view = banner.adView;
        assertSame(activity.findViewById(android.R.id.content), view.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        assertEquals(((View) view.getParent()).getWidth(), view.getWidth());
        manager.setLayout(IFBannerAds.LAYOUT_TYPE.kLayoutTopLeft);
        idle();
        assertEquals(Gravity.LEFT | Gravity.TOP, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        // Hiding uses INVISIBLE, not GONE, so the banner keeps its space.
        manager.setBannerAdsVisibility(false);
        idle();
        assertEquals(View.INVISIBLE, view.getVisibility());
        manager.setBannerAdsVisibility(true);
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        // Attaching gives expanded, the click gives clicked, and removal gives collapsed.
        view.performClick();
        manager.removeBannerAds();
        idle();
        assertNull(view.getParent());
        assertEvents("expanded 3568", "clicked 3568", "collapsed 3568");

        // After this show, child 1 of the banner view, its close control, is clicked: that
        // destroys bannerAd and detaches the view until preload builds a new ad with a new view.
        manager.showBannerAds();
        idle();
        ((ViewGroup) view).getChildAt(1).performClick();
        assertNull(banner.bannerAd);
        assertNull(view.getParent());
        manager.preload(IFAdsManager.AdsType.BANNER.getValue());
        idle();
        assertNotNull(banner.bannerAd);
        assertNotSame(view, banner.bannerAd.getAdView());
        assertEvents("expanded 3568", "loaded 3568");
    }

    @Test
    public void theInterstitialShowsOnceLoadedAndReloadsAfterClose() {
        // A show before the first load completes, as right after the ads start.
        IFInterstitialAds.instance = null;
        // Built afresh so the show comes before the load completes: show returns false, and the
        // load posted to the main thread then reports loaded.
        IFInterstitialAds.init(activity);
        IFInterstitialAds ads = IFInterstitialAds.getInstance();
        ads.setAdsListener(manager);
        assertFalse(ads.show());
        idle();
        assertEvents("loaded 3569");

        // Once loaded, show succeeds; clicking the ad in its dialog and then dismissing it gives
        // clicked and collapsed, and a reload follows.
        assertTrue(ads.show());
        idle();
        assertTrue(manager.isInterstitialShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
        assertEvents("expanded 3569", "clicked 3569", "collapsed 3569", "loaded 3569");
        // The showing flag is checked only after 300 ms of main-thread time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(manager.isInterstitialShowing());
    }

    @Test
    public void theRewardedAdPlaysAndASecondOneLoadsAfterTheFirst() {
        // One play uses up the rewarded ad, with an empty name, amount 0 and no verify; a second
        // show right away fails with a toast, and the reload comes on the next idle.
        assertTrue(manager.isRewardAdsAvailable());
        manager.showRewardedAds();
        idle();
        assertEvents("expanded 3571", "rewarded  0 false");
        assertFalse(manager.isRewardAdsAvailable());

        assertFalse(manager.showRewardedAds());
        assertEquals("本地没有广告", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(manager.isRewardAdsAvailable());
        // show(3572) is expected to play the rewarded ad, reported under 3571.
        manager.show(3572);
        idle();
        assertEvents("loaded 3571", "expanded 3571", "rewarded  0 false");
    }

    @Test
    public void splashStartsTheSdkSplashActivity() {
        // Splash runs as the SDK's SplashActivity, started from the game's activity.
        manager.showSplashAds();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inactiveAdsNeitherShowNorPreload() {
        manager.showBannerAds();
        idle();
        // While inactive, the shown banner turns invisible and neither show nor preload reports
        // anything.
        manager.setAdsActive(false);
        idle();
        assertEquals(View.INVISIBLE, IFBannerAds.getInstance().adView.getVisibility());
        listener.events.clear();
        assertFalse(manager.showRewardedAds());
        manager.show(3571);
        manager.preload(3571);
        idle();
        assertEvents();

        // Once active again, preload then show plays the rewarded ad.
        manager.setAdsActive(true);
        manager.preload(3571);
        manager.show(3571);
        idle();
        assertEvents("loaded 3571", "expanded 3571", "rewarded  0 false");

        // setDebugMode passes the flag on to every format; splash keeps it in isDebugMode.
        manager.setDebugMode(false);
        assertFalse(IFBannerAds.getInstance().isDebug);
        manager.setDebugMode(true);
        assertTrue(IFInterstitialAds.getInstance().isDebug);
        assertTrue(IFRewardedAds.getInstance().isDebug);
        assertTrue(IFSplashAds.getInstance().isDebugMode);
        assertSame(IFAdsManager.AdsType.REWARDED, IFAdsManager.AdsType.getTypeByValue(3571));
        assertNull(IFAdsManager.AdsType.getTypeByValue(3572));
    }

    @Test
    public void missingPositionIdsReachTheGameAndTheListenerAsFailures() {
        // Edits the installed package's meta-data in place: the banner id is removed and the
        // reward id left empty.
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        metaData.remove("vivo_banner_id");
        metaData.putString("vivo_reward_id", "");
        // Reset and initialize again so every format is rebuilt from the edited meta-data.
        AdsState.reset();
        IFAdsManager.getInstance().setListener(listener);
        IFAdsLauncher.initialize(activity);
        idle();
        // A missing banner id reports SERVER_ERROR and an empty reward id VIDEO_DOWNLOAD_ERROR,
        // while the interstitial still loads.
        assertTrue(IFAdsManager.getInstance().nativeEnvironmentPrepared);
        assertEvents("failed 3568 SERVER_ERROR", "loaded 3569", "failed 3571 VIDEO_DOWNLOAD_ERROR");
    }
}
