package com.garlavel.vivosdk.ads;

/**
 * Why an ad failed. Its name is what the game and the Java listener receive.
 */
public enum AdsErrorCode {
    UNSPECIFIED,
    SERVER_ERROR,
    VIDEO_DOWNLOAD_ERROR,
    VIDEO_NOT_AVAILABLE,
    NETWORK_TIMEOUT
}
