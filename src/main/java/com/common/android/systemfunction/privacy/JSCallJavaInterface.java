package com.common.android.systemfunction.privacy;

import android.app.Activity;

/**
 * The object that a web page's scripts reach under the name "JSCallJavaInterface". It keeps the
 * activity whose WebView it serves.
 */
public class JSCallJavaInterface {
    protected Activity activity;

    public JSCallJavaInterface(Activity activity) {
        this.activity = activity;
    }
}
