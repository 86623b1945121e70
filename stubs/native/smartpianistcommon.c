/*
 * Stand-in for libsmartpianistcommon, the getters of the app's keys and identifiers
 * (SmartPianistCommon). Each returns the placeholder under its name (getYmAppIdJNI reads ymAppId,
 * ...) from the settings file that the system property native.standin.secrets or the environment
 * variable NATIVE_STANDIN_SECRETS names, and "" without one. It holds no real key.
 */
#include "standin.h"

/* ---- jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistCommon ---- */

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getYmClientApiVersionJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "ymClientApiVersion");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getYmClientIdJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "ymClientId");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getYmAppIdJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "ymAppId");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getYmAppVersionCodeJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "ymAppVersionCode");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getCryptKeyStr128JNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "cryptKeyStr128");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getCryptKeyStr256JNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "cryptKeyStr256");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getRealmEncryptionKeyJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "realmEncryptionKey");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getDropboxAppKeyJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "dropboxAppKey");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getNiftyCloudCommonAppKeyJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "niftyCloudCommonAppKey");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getNiftyCloudCommonClientKeyJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "niftyCloudCommonClientKey");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getNiftyCloudSPAAppKeyJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "niftyCloudSPAAppKey");
}

JNIEXPORT jstring JNICALL Java_jp_co_dalratix_smartpianist_viewcontrollers_common_SmartPianistCommon_getNiftyCloudSPAClientKeyJNI(JNIEnv *env, jclass cls) {
    return standin_secret(env, "niftyCloudSPAClientKey");
}
