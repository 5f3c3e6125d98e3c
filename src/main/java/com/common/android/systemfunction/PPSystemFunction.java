package com.common.android.systemfunction;

import android.app.Activity;

/**
 * Singleton holding the activity and the platform code the game runs on.
 */
public class PPSystemFunction {
    protected static PPSystemFunction instance;

    protected Activity activity;
    protected int platform;
    protected boolean multipleTouchEnabled = false;

    /**
     * A later call replaces the activity and platform kept by the first one.
     */
    public static void setup(Activity activity, int platform) {
        getInstance().activity = activity;
        getInstance().platform = platform;
    }

    public static PPSystemFunction getInstance() {
        if (instance == null) {
            instance = new PPSystemFunction();
        }
        return instance;
    }

    public boolean isMultipleTouchEnabled() {
        return multipleTouchEnabled;
    }
}
