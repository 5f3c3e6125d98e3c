/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.AdParams;
import com.vivo.mobilead.model.VivoAdError;

public class AdSupport {

    /**
     * Every callback reaches the app on the main thread.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Reports onAdReady, or onAdFailed when the params can't load.
     */
    public static void load(AdParams params, final IAdListener listener) {
        final String error = params.getLoadError();
        post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onAdReady();
                } else {
                    listener.onAdFailed(new VivoAdError(error));
                }
            }
        });
    }

    /**
     * What shows in place of an ad: one solid block with the word 广告.
     */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1E6FD9);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        return view;
    }
}
