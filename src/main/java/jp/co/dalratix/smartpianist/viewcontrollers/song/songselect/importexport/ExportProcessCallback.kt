/*
 * Turns a Dropbox progress callback of (progress, state, result) into an ExportProcessAction run
 * on the UI thread. It ignores the progress value and forwards the fragment, song info and
 * notifyCompletion it was built with.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class ExportProcessCallback(private val fragment: UserSongDropBoxTableFragment, private val info: SongDataInfo, private val notifyCompletion:Boolean) : (Float, DropboxResponseState, Any?) -> Unit {
    override fun invoke(progress: Float, state: DropboxResponseState, result: Any?) {
        CommonUtility.runOnUiThread { ExportProcessAction(state, result,fragment,info,notifyCompletion).run() }
    }
}
