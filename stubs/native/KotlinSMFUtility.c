/*
 * Stand-in for libKotlinSMFUtility, the Standard MIDI File tools (SMFAnalyzer, SMFChannelDeleter,
 * SMFInitialValueEditor, SMFMixer, SMFQuantizer, ScoreAnalyzerCompatibleSMFConverter). The editors
 * hand the file data back as they got it, with no error. The analyser reads only the time base
 * from the file's header and finds nothing else: no events, no voices, unspecified guide and score
 * channels, no quantize, and no volume, pan or reverb values (-1) for each channel asked about.
 */
#include "standin.h"

/* BridgeDestinationMessage: the source_data (field 1) handed back, error_code 0. */
static jbyteArray unchanged(JNIEnv *env, jbyteArray sourceMessage) {
    size_t n = 0;
    unsigned char *data = pr_field_bytes(env, sourceMessage, 1, &n);
    pb w = {0};
    pb_len(&w, 1, data ? data : (unsigned char *)"", data ? n : 0);
    free(data);
    return pb_done(env, &w);
}

/* ---- com.dalratix.kotlinsmfutilitylib.SMFAnalyzer ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinsmfutilitylib_SMFAnalyzer_analyzeJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    size_t n = 0, all = 0, channels, i;
    unsigned char *src = jbytes(env, sourceMessage, &all);
    unsigned char *smf = pr_field_bytes(env, sourceMessage, 1, &n);
    pb w = {0}, m = {0};
    int64_t timeBase = 480;
    channels = pr_count(src, all, 2);
    free(src);
    if (smf && n >= 14 && memcmp(smf, "MThd", 4) == 0 && !(smf[12] & 0x80)) timeBase = (smf[12] << 8) | smf[13];
    free(smf);
    pb_int(&w, 1, timeBase);
    pb_int(&m, 1, 255); pb_int(&m, 2, 255);
    pb_msg(&w, 5, &m);            /* guide_channels: unspecified */
    pb_int(&m, 1, 255); pb_int(&m, 2, 255);
    pb_msg(&w, 6, &m);            /* score_channels: unspecified */
    pb_len(&w, 8, "", 0);         /* quantize_duration: not valid */
    for (i = 0; i < channels; i++) pb_len(&w, 13, "", 0); /* voices: not valid */
    for (i = 0; i < channels; i++) pb_varint(&m, 0);
    pb_msg(&w, 14, &m);           /* notes_on_exists: none */
    for (i = 0; i < channels; i++) pb_varint(&m, (uint64_t)-1);
    pb_len(&w, 15, m.b, m.n);     /* volume_values */
    pb_len(&w, 16, m.b, m.n);     /* pan_values */
    pb_msg(&w, 17, &m);           /* reverb_depth_values */
    return pb_done(env, &w);
}

/* ---- com.dalratix.kotlinsmfutilitylib.SMFChannelDeleter ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinsmfutilitylib_SMFChannelDeleter_deleteChannelJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    return unchanged(env, sourceMessage);
}

/* ---- com.dalratix.kotlinsmfutilitylib.SMFInitialValueEditor ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinsmfutilitylib_SMFInitialValueEditor_editInitialValueJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    return unchanged(env, sourceMessage);
}

/* ---- com.dalratix.kotlinsmfutilitylib.SMFMixer ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinsmfutilitylib_SMFMixer_mixChannelJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    return unchanged(env, sourceMessage);
}

/* ---- com.dalratix.kotlinsmfutilitylib.SMFQuantizer ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinsmfutilitylib_SMFQuantizer_quantizeJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    return unchanged(env, sourceMessage);
}

/* ---- com.dalratix.kotlinsmfutilitylib.ScoreAnalyzerCompatibleSMFConverter ---- */

JNIEXPORT jbyteArray JNICALL Java_com_dalratix_kotlinsmfutilitylib_ScoreAnalyzerCompatibleSMFConverter_convertJNI(JNIEnv *env, jobject thiz, jbyteArray sourceMessage) {
    return unchanged(env, sourceMessage);
}
