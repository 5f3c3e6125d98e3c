/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.util.AdSupport;

/**
 * Loads as soon as it is built. Its view reports onAdShow when attached to a window and onAdClick
 * when clicked; its close control, shown after setShowClose(true), reports onAdClosed.
 */
public class VivoBannerAd {
    private final BannerAdParams params;
    private final FrameLayout adView;
    private final TextView closeView;
    private int refreshSeconds;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        this.params = params;
        adView = new FrameLayout(activity);
        adView.addView(AdSupport.placeholder(activity));
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        closeView = new TextView(activity);
        closeView.setText("关闭");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(0xFF424242);
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClosed();
            }
        });
        adView.addView(closeView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        AdSupport.load(params, listener);
    }

    public void setShowClose(boolean showClose) {
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
    }

    /**
     * Seconds between two ads; a placeholder never changes, so it is only kept.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
