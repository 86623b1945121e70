/*
 * Handles one Dropbox response to a song export. In the done state, the Boolean result chooses
 * between uploading at once and asking the user first. In the error state, the fragment's access
 * is finished with the error, and any other state does nothing. Both paths hand notifyCompletion
 * unchanged to the fragment's upload, release or finish call.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseError
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter

class ExportProcessAction(private val state: DropboxResponseState, private val result: Any?,
                          private val fragment: UserSongDropBoxTableFragment,
                          private val info: SongDataInfo, private val notifyCompletion: Boolean) {

    fun run() {
        when (state) {
            DropboxResponseState.done -> {
                // The done state requires result to be a Boolean. True leads to the overwrite
                // prompt, and false uploads straight away.
                if (result as Boolean) {
                    // The file already exists on Dropbox: ask before overwriting it
                    val closure: (Boolean) -> Unit = { overwrite ->
                        if (overwrite) {
                            UserSongDropBoxTableFragment.uploadSong(fragment, info, notifyCompletion)
                        } else {
                            // Declining leaves the remote file untouched and ends the access
                            // without uploading.
                            fragment.releaseAccess(notifyCompletion)
                        }
                    }
                    // The alert is shown on the UI thread with localized texts. The first button
                    // callback passes true to the closure and the second passes false.
                    CommonUtility.runOnUiThread {
                        with(Localize) { AlertWindowPresenter.showAlert(getMessage(2131821228),
                                getString(2131820622), true, getMessage(2131821594),
                                getMessage(2131821076),{ closure(true) },
                                { closure(false) }) }
                    }
                } else {
                    UserSongDropBoxTableFragment.uploadSong(fragment,info,notifyCompletion)
                }
            }
            DropboxResponseState.error -> {
                // This is a safe cast, so a result that is not a DropboxResponseError reaches
                // finishDropboxAccess as null.
                val err = result as? DropboxResponseError
                UserSongDropBoxTableFragment.finishDropboxAccess(fragment, err)
            }
            else -> {}
        }
    }
}
