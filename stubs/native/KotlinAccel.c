/*
 * Stand-in for libKotlinAccel, the chord, key and barline corrector (KotlinAccel, SimilarChordsProvider).
 * A plain stand-in: the model set up from the InitializeMessage is kept per handle, and every
 * correction answers "nothing found": no barlines, no chord or key candidates, no predominant key
 * (-1), one empty candidate list for a one-shot request, no similar chords.
 */
#include "standin.h"

/* ---- com.dalratix.kotlinaccellib.KotlinAccel ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinaccellib_KotlinAccel_setupJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    jlong h = st_new();
    st_setjb(env, h, "InitializeMessage", sourceMessage);
    return h;
}

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinaccellib_KotlinAccel_correctJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    pb w = {0};
    pb_int(&w, 4, -1); /* predominant_key: none */
    return pb_done(env, &w);
}

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinaccellib_KotlinAccel_analyzeBarlineJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    return (*env)->NewByteArray(env, 0);
}

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinaccellib_KotlinAccel_oneShotJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    pb w = {0};
    pb_len(&w, 2, "", 0); /* one chord candidate list, empty */
    pb_int(&w, 4, -1);
    return pb_done(env, &w);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinaccellib_KotlinAccel_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

/* ---- com.dalratix.kotlinaccellib.SimilarChordsProvider ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinaccellib_SimilarChordsProvider_similarChordsJNI(JNIEnv *env, jobject thiz, jint mahaChordType) {
    return (*env)->NewByteArray(env, 0);
}
