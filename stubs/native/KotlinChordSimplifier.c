/*
 * Stand-in for libKotlinChordSimplifier (ChordSimplifierLibraryImpl). It keeps the configuration it
 * is given and simplifies nothing: each chord comes back as it was sent (root, type, bass), through
 * onDoneAnalysisFunc once a callback is registered.
 */
#include "standin.h"

/* ---- com.dalratix.kotlinchordsimplifierlib.simplifierbridge.ChordSimplifierLibraryImpl ---- */

JNIEXPORT jlong JNICALL Java_com_dalratix_kotlinchordsimplifierlib_simplifierbridge_ChordSimplifierLibraryImpl_createJNI(JNIEnv *env, jobject thiz) {
    return st_new();
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinchordsimplifierlib_simplifierbridge_ChordSimplifierLibraryImpl_destroyJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_free(ref);
}

JNIEXPORT void JNICALL Java_com_dalratix_kotlinchordsimplifierlib_simplifierbridge_ChordSimplifierLibraryImpl_setCallbackDoneAnalysisJNI(JNIEnv *env, jobject thiz, jlong ref) {
    st_setl(ref, "CallbackDoneAnalysis", 1);
}

JNIEXPORT jint JNICALL Java_com_dalratix_kotlinchordsimplifierlib_simplifierbridge_ChordSimplifierLibraryImpl_simplifyChordNameJNI(JNIEnv *env, jobject thiz, jlong ref, jbyteArray sourceMessage) {
    size_t n = 0;
    unsigned char *src = jbytes(env, sourceMessage, &n);
    pr r = pr_of(src, n), o;
    pb done = {0}, chord;
    while (pr_next(&r)) {
        if (r.field != 1 || r.wt != 2) continue;
        memset(&chord, 0, sizeof chord);
        for (o = pr_of(r.data, r.len); pr_next(&o);)
            if (o.field <= 3 && o.wt == 0) pb_int(&chord, o.field, (int64_t)o.v); /* root, type, bass */
        pb_msg(&done, 1, &chord);
    }
    free(src);
    if (!st_getl(ref, "CallbackDoneAnalysis", 0)) {
        free(done.b);
        return 1; /* SIMPLE_NO_CALLBACK */
    }
    call_int(env, thiz, "onDoneAnalysisFunc", "([B)I", pb_done(env, &done));
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_dalratix_kotlinchordsimplifierlib_simplifierbridge_ChordSimplifierLibraryImpl_configureWithJsonJNI(JNIEnv *env, jobject thiz, jlong ref, jstring jsonCstr) {
    st_setjs(env, ref, "Json", jsonCstr);
    return JNI_TRUE;
}
