/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.util.AdSupport;

public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Reports onAdLoad with a response to play, or onAdFailed when the params can't load.
     */
    public void loadAd() {
        final String error = params.getLoadError();
        AdSupport.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onAdLoad(new VideoAdResponse(listener));
                } else {
                    listener.onAdFailed(error);
                }
            }
        });
    }
}
