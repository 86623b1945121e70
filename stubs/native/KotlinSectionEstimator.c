/*
 * Stand-in for libKotlinSectionEstimator (KotlinSectionEstimator and its KotlinSeeker). Every
 * analysis finishes at once with no error and no sections.
 */
#include "standin.h"

/* ---- com.dalratix.kotlinsectionestimatorlib.KotlinSectionEstimator ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinsectionestimatorlib_KotlinSectionEstimator_bridgeCreateJNI(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinsectionestimatorlib_KotlinSectionEstimator_analyzeJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage, jlong ref, jlong seekerRef) {
    pb w = {0};
    pb_len(&w, 2, "", 0); /* bridge_error NO_ERROR (0), result: no sections */
    return pb_done(env, &w);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinsectionestimatorlib_KotlinSectionEstimator_bridgeDestroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinsectionestimatorlib_KotlinSectionEstimator_stopAnalysisJNI(JNIEnv *env, jobject thiz, jlong ref) {
}

/* ---- com.dalratix.kotlinsectionestimatorlib.KotlinSeeker ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinsectionestimatorlib_KotlinSeeker_createSeekerJNI(JNIEnv *env, jobject thiz, jlong frameCount) {
    jlong h = st_new();
    st_setl(h, "FrameCount", frameCount);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinsectionestimatorlib_KotlinSeeker_destroySeekerJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}
