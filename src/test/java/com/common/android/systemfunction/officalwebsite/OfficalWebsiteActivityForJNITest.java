/*
 * Robolectric tests of OfficalWebsiteActivityForJNI, the screen that shows a web page. They check
 * how its WebView is set up, its waiting dialog, its close control, and how back walks through
 * page history before finishing the screen.
 */
package com.common.android.systemfunction.officalwebsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.common.android.systemfunction.privacy.JSCallJavaInterface;
import com.garlavel.iceprincess3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfficalWebsiteActivityForJNITest {
    private ActivityController<OfficalWebsiteActivityForJNI> controller;
    private OfficalWebsiteActivityForJNI activity;
    private WebView webView;

    @Before
    public void open() {
        // setup runs create, start and resume, so the view tree exists before findViewById.
        controller = Robolectric.buildActivity(OfficalWebsiteActivityForJNI.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.morre_webview);
    }

    @Test
    public void theScreenLoadsItsPageAndShowsTheWaitingDialog() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.game-studio.example", shadowOf(webView).getLastLoadedUrl());
        // Page scripts must find a JSCallJavaInterface under exactly that name.
        assertTrue(shadowOf(webView).getJavascriptInterface("JSCallJavaInterface") instanceof JSCallJavaInterface);

        // Dialog id 1 is the waiting dialog; pausing the screen must dismiss it.
        activity.showDialog(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.load_text);
        assertEquals(activity.getString(R.string.more_game_progress_dialog_waiting), text.getText().toString());
        controller.pause();
        assertFalse(dialog.isShowing());

        // The third child of the activity's root layout is the close control, and a click on it
        // finishes the activity.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWalksTheHistoryThenCloses() {
        // With history, back is consumed and goes back one page without finishing; with none left,
        // back finishes the activity.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
