/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> list);

    void onNoAD(AdError adError);
}
