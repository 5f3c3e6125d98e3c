/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.mobilead.model;

/**
 * What every ad's params hold: the position id the ad is requested for.
 */
public class AdParams {
    protected final String positionId;

    protected AdParams(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Why a load for these params fails, or null when it can load.
     */
    public String getLoadError() {
        return positionId == null || positionId.isEmpty() ? "position id is empty" : null;
    }
}
