/*
 * Song-selection callback used after a failed transfer; it clears the pending song id whatever
 * error it receives.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class ReceiveTransferEndErrorCallback(private val fileManager: MediaFileManager) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        MediaFileManager.pendingSongId = null
    }
}
