/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.ad.video;

import android.app.Activity;

import com.vivo.mobilead.util.AdSupport;

public class VideoAdResponse {
    private final VideoAdListener listener;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Plays no video: reports a start, a completion and a close after completion.
     */
    public void playVideoAD(Activity activity) {
        AdSupport.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoStart();
                listener.onVideoCompletion();
                listener.onVideoCloseAfterComplete();
            }
        });
    }
}
