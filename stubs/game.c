/*
 * Stand-in for the game's native side, which runs on an engine and is not part of this project:
 * IFAdsManager's native methods. navtiveInit answers true; each event writes one line with its
 * name and arguments to stderr.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jboolean JNICALL Java_com_garlavel_vivosdk_ads_IFAdsManager_navtiveInit(JNIEnv *env, jobject self) {
    return JNI_TRUE;
}

static void event(const char *name, jint adType) {
    fprintf(stderr, "game: %s(%d)\n", name, (int) adType);
}

JNIEXPORT void JNICALL Java_com_garlavel_vivosdk_ads_IFAdsManager_onAdsLoaded(JNIEnv *env, jobject self, jint adType) {
    event("onAdsLoaded", adType);
}

JNIEXPORT void JNICALL Java_com_garlavel_vivosdk_ads_IFAdsManager_onAdsCollapsed(JNIEnv *env, jobject self, jint adType) {
    event("onAdsCollapsed", adType);
}

JNIEXPORT void JNICALL Java_com_garlavel_vivosdk_ads_IFAdsManager_onAdsExpanded(JNIEnv *env, jobject self, jint adType) {
    event("onAdsExpanded", adType);
}

JNIEXPORT void JNICALL Java_com_garlavel_vivosdk_ads_IFAdsManager_onAdsClicked(JNIEnv *env, jobject self, jint adType) {
    event("onAdsClicked", adType);
}

JNIEXPORT void JNICALL Java_com_garlavel_vivosdk_ads_IFAdsManager_onAdsFailed(JNIEnv *env, jobject self, jint adType, jstring errorCode) {
    const char *code = (*env)->GetStringUTFChars(env, errorCode, NULL);
    fprintf(stderr, "game: onAdsFailed(%d, %s)\n", (int) adType, code);
    (*env)->ReleaseStringUTFChars(env, errorCode, code);
}

JNIEXPORT void JNICALL Java_com_garlavel_vivosdk_ads_IFAdsManager_onAdsRewarded(JNIEnv *env, jobject self, jstring name, jint amount, jboolean needVerify) {
    const char *item = (*env)->GetStringUTFChars(env, name, NULL);
    fprintf(stderr, "game: onAdsRewarded(%s, %d, %s)\n", item, (int) amount, needVerify ? "true" : "false");
    (*env)->ReleaseStringUTFChars(env, name, item);
}
