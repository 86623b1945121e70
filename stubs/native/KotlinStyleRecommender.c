/*
 * Stand-in for libKotlinStyleRecommender (KotlinStyleRecommender and its KotlinSeeker). It keeps
 * the model paths it is given; an analysis succeeds at once with no style candidates.
 */
#include "standin.h"

/* ---- com.dalratix.kotlinstylerecommenderlib.KotlinSeeker ---- */

JNIEXPORT void JNICALL Java_com_dalratix_kotlinstylerecommenderlib_KotlinSeeker_destroySeekerJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinstylerecommenderlib_KotlinSeeker_createSeekerJNI(JNIEnv *env, jobject thiz, jlong frameCount) {
    jlong h = st_new();
    st_setl(h, "FrameCount", frameCount);
    return h;
}

/* ---- com.dalratix.kotlinstylerecommenderlib.KotlinStyleRecommender ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinstylerecommenderlib_KotlinStyleRecommender_createJNI(JNIEnv *env, jobject thiz, jbyteArray createMessage) {
    jlong h = st_new();
    st_setjb(env, h, "CreateMessage", createMessage);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinstylerecommenderlib_KotlinStyleRecommender_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinstylerecommenderlib_KotlinStyleRecommender_analyzeJNI(JNIEnv *env, jobject thiz, jlong ref, jbyteArray sourceMessage, jlong seekerRef) {
    return (*env)->NewByteArray(env, 0);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinstylerecommenderlib_KotlinStyleRecommender_stopAnalysisJNI(JNIEnv *env, jobject thiz, jlong ref) {
}
