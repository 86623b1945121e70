/*
 * Handles a notification of a successful transfer, but only while a transfer is in progress, and
 * clears the flag first so later duplicates do nothing. An empty received file becomes a failure.
 * Its error type is the to-app one when a song type is set and the to-instrument one otherwise. A
 * user song is added to the database with its protect flag and the saved modification date. Other
 * types may be encrypted, the pending song is reselected, and finishTransfer receives the path.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage

import android.os.Bundle
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.debugmodule.DebugModule
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.instance
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

internal object TransferEndNotificationHandler : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val fileManager = MediaFileManager.sharedInstance
        if (fileManager.transferring) {
            fileManager.transferring = false
            val path = bundle.get("path") as String
            DebugModule.logParameter("🌟REF-END🌟", Pid.FILE_TRANSFER, path)
            // The empty-file check comes before any database or encryption step, so nothing is
            // stored for an empty transfer.
            if (fileManager.isEmptyFile(path)) {
                (if (MediaFileManager.currentSongType != null) KotlinErrorType.FILE_TRANSFER_TO_APP_ERROR_TYPE_OTHERS else KotlinErrorType.FILE_TRANSFER_TO_INST_ERROR_TYPE_OTHERS).also {
                    fileManager.finishTransfer(false, it)
                }
            } else {
                when (MediaFileManager.currentSongType) {
                    SongType.SongType_UserSong -> {
                        val fileProtect = bundle.get("fileProtect") as Boolean
                        // The saved modification date is used once and reset to null, so it cannot
                        // apply to a later transfer.
                        fileManager.addSongToDatabase(path, SongType2.userMIDI, fileProtect, MediaFileManager.lastModifiedDate).also {
                            MediaFileManager.lastModifiedDate = null
                            fileManager.finishTransfer(true, it!!)
                        }
                    }
                    else -> {
                        // Only preset songs are encrypted; a null song type also takes this branch
                        // and reports success with the path.
                        if (MediaFileManager.currentSongType == SongType.SongType_PresetSong) {
                            fileManager.encryptFile(path)
                        }
                        if (MediaFileManager.pendingSongId != null) {
                            // The selection callback clears pendingSongId when it completes, and
                            // finishTransfer here does not depend on the selection's result.
                            instance.selectSong(MediaFileManager.pendingSongId!!, false, ReceiveTransferEndNotificationCallback(fileManager))
                        }
                        fileManager.finishTransfer(true, path)
                    }
                }
            }
        }
    }
}
