/*
 * Completion for exporting the user song. It moves the handling of both results onto the UI thread
 * by wrapping them in SongSelectUserMidiResult.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongSelectUserMidiImport(val controller: SongControllerEx,val isRetry: Boolean,val songInfo:
SongDataInfo,val callback: ((KotlinErrorType?) -> Unit)?) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // The cast runs on the calling thread before posting, so a null or non-Boolean p1 throws
        // here; p2 is passed on unchanged.
        CommonUtility.runOnUiThread(SongSelectUserMidiResult((p1 as Boolean),p2,controller,isRetry,songInfo,callback))

    }
}
