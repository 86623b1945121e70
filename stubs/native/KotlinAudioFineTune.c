/*
 * Stand-in for libKotlinAudioFineTune, the master-tuning estimator (KotlinAudioFineTune and its
 * KotlinSeeker). It keeps the configuration it is given; an estimate finds no deviation: 440 Hz
 * (0 when asked for an offset).
 */
#include "standin.h"

/* ---- com.dalratix.kotlinaudiofinetunelib.KotlinAudioFineTune ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinaudiofinetunelib_KotlinAudioFineTune_bridgeCreateJNI(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinaudiofinetunelib_KotlinAudioFineTune_bridgeDestroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinaudiofinetunelib_KotlinAudioFineTune_bridgeSetConfigJNI(JNIEnv *env, jobject thiz, jlong ref, jbyteArray configJsonMessage) {
    st_setjb(env, ref, "ConfigJsonMessage", configJsonMessage);
}

JNIEXPORT jdouble JNICALL Java_com_dalratix_kotlinaudiofinetunelib_KotlinAudioFineTune_bridgeEstimateMasterTuningJNI(JNIEnv *env, jobject thiz, jlong ref, jlong seekerRef, jboolean isHz) {
    return isHz ? 440.0 : 0.0;
}

/* ---- com.dalratix.kotlinaudiofinetunelib.KotlinSeeker ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinaudiofinetunelib_KotlinSeeker_createSeekerJNI(JNIEnv *env, jobject thiz, jlong frameCount) {
    jlong h = st_new();
    st_setl(h, "FrameCount", frameCount);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinaudiofinetunelib_KotlinSeeker_destroySeekerJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}
