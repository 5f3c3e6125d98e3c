/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String errorMsg;

    public VivoAdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
