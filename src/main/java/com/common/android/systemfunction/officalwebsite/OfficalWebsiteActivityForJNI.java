/*
 * Shows a web page in a WebView with JavaScript enabled and a Java object exposed to page scripts.
 * onCreate sets up the view and its settings, then starts the load. The back key steps back
 * through the page history and closes the activity once there is no history left; the close-button
 * handler also closes it. A loading dialog can be created through the managed-dialog callback
 * under PROGRESS_ID, and onPause dismisses it if it is showing.
 */
package com.common.android.systemfunction.officalwebsite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.android.systemfunction.privacy.JSCallJavaInterface;
import com.garlavel.iceprincess3.R;

public class OfficalWebsiteActivityForJNI extends Activity {
	private static final String TAG = "PrivacyActivityForJNI";

	protected static StringBuilder Cache_StringBuilder = new StringBuilder();
	public static int PLATFORM = 32;
	public static boolean DEBUG_INFO = true;
	private JSCallJavaInterface jsDelegate;
	
	private WebView mWebView;
	private ProgressBar title_progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more_game);
        jsDelegate = new JSCallJavaInterface(this);
        mWebView = findViewById(R.id.morre_webview);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        title_progress = findViewById(R.id.title_progress);
        // Lets page scripts open windows on their own, turns plugins on, and sets a medium default
        // zoom before the cache and viewport settings below.
        WebSettings webSettings=mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM );  
        // 不使用缓存，总是从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 支持 viewport 宽度
        webSettings.setUseWideViewPort(true);
        
    	// 启用javascript脚本
        webSettings.setJavaScriptEnabled(true);

    	mWebView.loadUrl("https://www.game-studio.example");
    	
    	// Registers jsDelegate, which wraps this activity, so page scripts can reach it as the
    	// global name JSCallJavaInterface.
    	mWebView.addJavascriptInterface(jsDelegate, "JSCallJavaInterface");    	
	}
	
	/**
	 * Empties the shared static builder in place so the same instance can be reused; because it is
	 * static, every instance of this activity shares one buffer.
	 */
	protected static void cleanStringCache() {
		Cache_StringBuilder.delete(0, Cache_StringBuilder.length());
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
	}
	
	@Override
	protected void onPause() {		
		super.onPause();
		// mProgressDialog is set only after onCreateDialog has run for PROGRESS_ID, so the null
		// check covers the case where the dialog was never created.
		if (null != mProgressDialog && mProgressDialog.isShowing()) {
			dismissDialog(PROGRESS_ID);
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves the WebView through its own history and finishes only when nothing is
        // left; returning true in both branches stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(mWebView.canGoBack())
        		mWebView.goBack();
        	else
        	{
        		finish();
        	}
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private Dialog mProgressDialog;
    private static final int PROGRESS_ID = 1;
    /**
     * The framework calls this the first time a dialog with a given id is requested; the result is
     * also kept in mProgressDialog so onPause can check it. Other ids fall through to the default,
     * which returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {        
        switch (id) {
        case PROGRESS_ID:
            mProgressDialog = createProgressDialog(this,
                    getString(R.string.more_game_progress_dialog_waiting));
            return mProgressDialog;
        }
        return super.onCreateDialog(id);
    }
    
    /**
     * Builds a dialog with no title in the custom style, inflates the loading layout, and puts the
     * given text into its load_text view.
     */
    private static Dialog createProgressDialog(Context context, String text) {
          Dialog dialog = new Dialog(context,R.style.CustomDialogStyle);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          View v = View.inflate(context, R.layout.jni_offical_website, null);
          TextView loadText = v.findViewById(R.id.load_text);
          loadText.setText(text);
          dialog.setContentView(v);
          return dialog;
    }

    /**
     * Its public signature with a View argument matches what a layout onClick attribute requires.
     */
    public void onCloseBtnClick(View v) {
        finish();
    }  
}
