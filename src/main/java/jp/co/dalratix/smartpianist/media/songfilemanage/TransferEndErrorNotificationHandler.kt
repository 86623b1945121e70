/*
 * Handles a notification that a transfer ended with an error, acting only while MediaFileManager
 * reports a transfer in progress. It clears the transferring flag and deselects any pending song
 * by selecting an empty id. When a song type is set, it checks the transferred path. Finally it
 * logs the error and reports failure through finishTransfer.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.debugmodule.DebugModule
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.instance
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object TransferEndErrorNotificationHandler : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val fileManager = MediaFileManager.sharedInstance
        MediaSessionCompat.e(arrayOf<Any?>("receiveTransferEndErrorNotification"), null, 0, 6)
        // Clearing the flag first means repeated or late error notifications are ignored.
        if (fileManager.transferring) {
            fileManager.transferring = false
            if (MediaFileManager.pendingSongId != null) {
                // Selecting an empty id with ReceiveTransferEndErrorCallback clears pendingSongId
                // once the selection completes.
                instance.selectSong("", false, ReceiveTransferEndErrorCallback(fileManager))
            }
            if (MediaFileManager.currentSongType != null) {
                // When a song type is set, the bundle must hold "path" as a String, or the cast
                // throws.
                val path = bundle.get("path") as String
                fileManager.fileManager.also {
                    if (it.exists2(path)) {
                        try {
                            // Any exception from the path check is caught and printed, so the
                            // failure is still reported below.
                            it.isDirectory(path)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            MediaSessionCompat.D0(null, null, 0, 7)
                        }
                    }
                }
            }
            val data = bundle.get("data")
            val error = KotlinErrorType.fromValue(data)
            DebugModule.logParameter("🔥REF-ERR🔥", Pid.FILE_TRANSFER, error!!)
            fileManager.transferring = false
            // finishTransfer receives the raw bundle data, not the mapped error type.
            fileManager.finishTransfer(false, data)
        }
    }
}
