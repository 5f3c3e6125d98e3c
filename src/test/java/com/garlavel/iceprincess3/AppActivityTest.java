/*
 * Robolectric tests of AppActivity's launch and what follows it. Launch must reset the close time
 * kept for AppService, set up PPSystemFunction and vivo's payment SDK, start and bind AppService,
 * and ask for two permissions with request code 2001020. The answer decides the next step: all
 * granted starts the ads, a denial the user may still be asked about asks again, and any other
 * denial shows a popup leading to the app's settings page. The tests also check that the close
 * time is written on stop and cleared on restart, and that exit asks for confirmation.
 */
package com.garlavel.iceprincess3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.common.android.systemfunction.PPSystemFunction;
import com.garlavel.vivosdk.ads.AdsState;
import com.garlavel.vivosdk.ads.IFBannerAds;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The request must list these two permissions in this order, as assertArrayEquals compares
     * position by position.
     */
    private static final String[] PERMISSIONS = AppStart.PERMISSIONS;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private Application app;
    private SharedPreferences lock;
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // Ad singletons survive between Robolectric tests, so they are cleared first; key_time is
        // set to 5 so the tests can see launch reset it to 0.
        AdsState.reset();
        app = RuntimeEnvironment.getApplication();
        lock = app.getSharedPreferences("lock", 0);
        lock.edit().putLong("key_time", 5).commit();
        // No permissions are granted here, so the activity has to ask for them.
        controller = AppStart.launch();
        activity = controller.get();
    }

    /**
     * Runs the work posted to the main thread, such as dismissals and activity starts queued by
     * button clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchSetsUpTheAppAndAsksForBothPermissions() {
        // The default of -1 tells a missing key apart from the 0 that marks the app as open.
        assertEquals(0, lock.getLong("key_time", -1));
        // activity and platform are protected fields, read by reflection: launch must pass itself
        // and platform 32.
        assertSame(activity, ReflectionHelpers.getField(PPSystemFunction.getInstance(), "activity"));
        assertEquals(32, (int) ReflectionHelpers.getField(PPSystemFunction.getInstance(), "platform"));
        // The payment SDK is expected to be started with the vivo_app_id meta-data value.
        assertEquals("app-id-0000", ReflectionHelpers.getStaticField(VivoUnionSDK.class, "appId"));
        assertEquals(new ComponentName(app, AppService.class), shadowOf(app).getNextStartedService().getComponent());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2001020, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // No banner exists until permissions are granted.
        assertNull(IFBannerAds.getInstance());

        // Back on the main screen must not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void grantingEveryPermissionStartsTheAds() {
        activity.onRequestPermissionsResult(2001020, PERMISSIONS, new int[] { GRANTED, GRANTED });
        assertNotNull(IFBannerAds.getInstance());
    }

    @Test
    public void aDenialWithARationaleAsksAgainAndAnEmptyResultDoesNothing() {
        PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // An empty result, as Android gives when the request is interrupted, must not ask again:
        // the last request stays the same object.
        activity.onRequestPermissionsResult(2001020, new String[0], new int[0]);
        assertSame(first, shadowOf(activity).getLastRequestedPermission());

        // With a rationale allowed for both, one denial leads to a new request, with no popup and
        // no ads.
        for (String permission : PERMISSIONS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        activity.onRequestPermissionsResult(2001020, PERMISSIONS, new int[] { GRANTED, DENIED });
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(IFBannerAds.getInstance());
    }

    @Test
    public void aDenialWithNoRationaleShowsTheSettingsPopup() {
        // Rationale is false by default, so these denials show the settings popup.
        activity.onRequestPermissionsResult(2001020, PERMISSIONS, new int[] { DENIED, DENIED });
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.permission_tips), shadowOf(popup).getMessage());
        assertEquals(app.getString(R.string.setting), popup.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // The positive button opens this package's details page in system settings and closes the
        // popup.
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.garlavel.iceprincess3", settings.getDataString());
        assertFalse(popup.isShowing());

        // A second denial shows the same popup object again; its negative button only closes it
        // and starts nothing.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(2001020, PERMISSIONS, new int[] { DENIED, DENIED });
        assertTrue(popup.isShowing());
        assertEquals(app.getString(R.string.cancle), popup.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        popup.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theServiceKeepsTheCloseTime() {
        assertEquals(0, lock.getLong("key_time", -1));
        long before = System.currentTimeMillis();
        // before is read ahead of stopping, so the time written on stop can be checked from below.
        controller.pause().stop();
        assertTrue(lock.getLong("key_time", -1) >= before);
        // Coming back to the foreground sets key_time to 0 again.
        controller.restart().resume();
        assertEquals(0, lock.getLong("key_time", -1));
        controller.pause().stop().destroy();
        assertTrue(lock.getLong("key_time", -1) >= before);
        // Destroy must unbind the single connection bound at launch.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void exitAsksToConfirm() {
        // The negative button keeps the app running; the positive one finishes the activity.
        activity.showDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出吗？", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.showDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
