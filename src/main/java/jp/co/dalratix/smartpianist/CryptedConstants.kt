package jp.co.dalratix.smartpianist

import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistCommon

/**
 * The service keys the app's managers sign in with, as the native library hands them out.
 */
object CryptedConstants {
    /** NIFCLOUD mbaas application key of the demo contents. */
    fun applicationKey(): String = SmartPianistCommon.getNiftyCloudCommonAppKeyJNI()

    /** NIFCLOUD mbaas client key of the demo contents. */
    fun clientKey(): String = SmartPianistCommon.getNiftyCloudCommonClientKeyJNI()

    /** NIFCLOUD mbaas application key of the common contents (PDF scores, firmware files). */
    fun ncApplicationKey(): String = SmartPianistCommon.getNiftyCloudCommonAppKeyJNI()

    /** NIFCLOUD mbaas client key of the common contents. */
    fun ncClientKey(): String = SmartPianistCommon.getNiftyCloudCommonClientKeyJNI()

    /** AES key of the protected song files. */
    fun getSongFileKey(): String = SmartPianistCommon.getCryptKeyStr128JNI()

    /** Password of the backup archives (the same 128-bit key). */
    fun zipPassword(): String = SmartPianistCommon.getCryptKeyStr128JNI()
}
