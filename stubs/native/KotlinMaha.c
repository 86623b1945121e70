/*
 * Stand-in for libKotlinMaha, the audio chord and beat analyser (KotlinMaha,
 * AlternateChordProviderImpl). An analysis keeps a count of the samples it is fed and reports no
 * tatums, beats or chords ("nothing found"); there are no alternate chords; the version is empty.
 */
#include "standin.h"

/* ---- com.dalratix.kotlinmahalib.AlternateChordProviderImpl ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinmahalib_AlternateChordProviderImpl_getAlternateChordsJNI(JNIEnv *env, jobject thiz, jint root, jint type) {
    return (*env)->NewByteArray(env, 0);
}

/* ---- com.dalratix.kotlinmahalib.KotlinMaha ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinmahalib_KotlinMaha_startAnalyzeJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    jlong h = st_new();
    st_setjb(env, h, "StartAnalysisSourceMessage", sourceMessage);
    return h;
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinmahalib_KotlinMaha_addDataJNI(JNIEnv *env, jobject thiz, jlong ref, jfloatArray data) {
    st_setl(ref, "Samples", st_getl(ref, "Samples", 0) + (data ? (*env)->GetArrayLength(env, data) : 0));
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinmahalib_KotlinMaha_endAnalysisJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinmahalib_KotlinMaha_getVersionJNI(JNIEnv *env, jobject thiz) {
    return st_getjb(env, 0, "Version");
}
