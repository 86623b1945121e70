/*
 * Loads the native library smartpianistcommon on class initialization and declares static native
 * getters, each returning a string from it: app and client identifiers, encryption key strings and
 * cloud service keys.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common;

public class SmartPianistCommon {
    static {
        System.loadLibrary("smartpianistcommon");
    }

    /**
     * Static initialization loads the library before any of these calls can run.
     */
    public static native String getYmClientApiVersionJNI();
    public static native String getYmClientIdJNI();
    public static native String getYmAppIdJNI();
    public static native String getYmAppVersionCodeJNI();
    public static native String getCryptKeyStr128JNI();
    public static native String getCryptKeyStr256JNI();
    public static native String getRealmEncryptionKeyJNI();
    public static native String getDropboxAppKeyJNI();
    public static native String getNiftyCloudCommonAppKeyJNI();
    public static native String getNiftyCloudCommonClientKeyJNI();
    public static native String getNiftyCloudSPAAppKeyJNI();
    public static native String getNiftyCloudSPAClientKeyJNI();
}
