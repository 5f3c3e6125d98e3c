/*
 * Abstract base for full-screen ad formats that keeps the activity and declares show, preload,
 * readiness, auto-show and teardown.
 */
package com.garlavel.vivosdk.ads;

import android.app.Activity;

public abstract class IFFullScreenAds {
    protected Activity activity;
    /**
     * Because the flag is static, every subclass instance shares one showing state.
     */
    protected static boolean isAdsShowing = false;

    protected IFFullScreenAds(Activity activity) {
        this.activity = activity;
    }

    public abstract boolean show();
    public abstract void preload();
    public abstract boolean isPreloaded();
    public abstract void onDestroy();
    public abstract void setAutoShow(boolean state);
    public abstract boolean isAutoShow();
}
