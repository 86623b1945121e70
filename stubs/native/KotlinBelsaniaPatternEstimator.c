/*
 * Stand-in for libKotlinBelsaniaPatternEstimator, the accompaniment pattern estimator
 * (KotlinBelsaniaPatternEstimator and its KotlinSeeker). It keeps the model path it is given and
 * answers every analysis at once, through onAnalysisInfoReceived, with COMPLETED and no patterns.
 */
#include "standin.h"

/* ---- com.dalratix.kotlinaccomppatternestimatorlib.KotlinBelsaniaPatternEstimator ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinaccomppatternestimatorlib_KotlinBelsaniaPatternEstimator_createAndSetAPEAnalyzedCallbackJNI(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT jboolean JNICALL Java_com_dalratix_kotlinaccomppatternestimatorlib_KotlinBelsaniaPatternEstimator_loadModelJNI(JNIEnv *env, jobject thiz, jlong ref, jstring modelDirectoryPath) {
    st_setjs(env, ref, "ModelDirectoryPath", modelDirectoryPath);
    st_setl(ref, "ModelLoaded", 1);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_dalratix_kotlinaccomppatternestimatorlib_KotlinBelsaniaPatternEstimator_isModelLoadedJNI(JNIEnv *env, jobject thiz, jlong ref) {
    return (jboolean)st_getl(ref, "ModelLoaded", 0);
}

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinaccomppatternestimatorlib_KotlinBelsaniaPatternEstimator_analyzeJNI(JNIEnv *env, jobject thiz, jlong ref, jlong seekerRef, jbyteArray beatSamples, jbyteArray barlines, jbyteArray keys, jbyteArray sections) {
    pb info = {0};
    pb_len(&info, 4, "", 0); /* status COMPLETED (0), completed: no patterns */
    call_void(env, thiz, "onAnalysisInfoReceived", "([B)V", pb_done(env, &info));
    return 0;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinaccomppatternestimatorlib_KotlinBelsaniaPatternEstimator_cancelJNI(JNIEnv *env, jobject thiz, jlong ref) {
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinaccomppatternestimatorlib_KotlinBelsaniaPatternEstimator_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* ---- com.dalratix.kotlinaccomppatternestimatorlib.KotlinSeeker ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinaccomppatternestimatorlib_KotlinSeeker_createSeekerJNI(JNIEnv *env, jobject thiz, jlong frameCount) {
    jlong h = st_new();
    st_setl(h, "FrameCount", frameCount);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinaccomppatternestimatorlib_KotlinSeeker_destroySeekerJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}
