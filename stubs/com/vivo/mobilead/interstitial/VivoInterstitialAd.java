/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.util.AdSupport;

/**
 * showAd shows the placeholder in a dialog: a click on it reports onAdClick, dismissing it
 * onAdClosed.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        AdSupport.load(params, listener);
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        View view = AdSupport.placeholder(activity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdClosed();
            }
        });
        dialog.show();
        listener.onAdShow();
    }
}
