/*
 * Stand-in for vivo's ad SDK, which is not part of this project and is not rebuilt: just the
 * members the app calls. It serves no ads: a placeholder shows in place of each one.
 */
package com.vivo.mobilead.splash;

/**
 * A splash ad; the app names the type only and shows splashes through SplashActivity.
 */
public class VivoSplashAd {
}
