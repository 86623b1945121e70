/*
 * Delivers the final transfer result to the registered progress callback, then unregisters it so
 * later results are ignored. Success reports full progress with the done state. Any other code
 * reports zero progress, the error state and the raw code.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.os.Bundle
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object TransferResultHandler : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        MediaFileManager.progressCallback?.also {
            val data = bundle.get("data") as Int
            val errorType = KotlinErrorType.FIRMWARE_UPDATE_ERROR_TYPE_NONE
            // a result code of 400 means success
            if (data == 400) {
                it(1f, SendParamState.done, null)
            } else {
                it(0f, SendParamState.error, data)
            }
            MediaFileManager.progressCallback = null
        }
    }
}
