/*
 * Receives the MIDI import result as a (success, songPath) function and passes both, with the
 * stored callback, manager and fragment, to AddUserSongWithMidiFormatAction run through
 * CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class AddUserSongWithMidiFormatCompletion(
    private val callback: (() -> Unit)?,
    private val manager: MediaFileManager,
    private val fragment: RecordingConfirmMainFragment
) : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, songPath: Any?) {
        CommonUtility.runOnUiThread(
            AddUserSongWithMidiFormatAction(success, callback, manager, songPath, fragment)
        )
    }
}
