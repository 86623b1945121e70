/*
 * Finishes a MIDI song import on the UI thread. It first dismisses the progress display. On
 * success it looks up the imported song by path and makes it current, or clears the current
 * selection if no entry is found. On failure it shows the save-error alert when alerts may be
 * shown and calls callback directly.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.canShowAlert

class AddUserSongWithMidiFormatAction(
    private val success: Boolean,
    private val callback: (() -> Unit)?,
    private val manager: MediaFileManager,
    private val songPath: Any?,
    private val fragment: RecordingConfirmMainFragment
) : () -> Unit {
    override fun invoke() {
        val sharedProgressManager = ProgressManager.shared
        sharedProgressManager.dismiss()
        val recordingAlertManager = RecordingAlertManager.instance
        // On success songPath must hold a non-null String, or the cast below throws.
        if (success) {
            // Look up the imported song and make it the current song
            val songPathFull = songPath as String
            val songInfo = manager.findSongDataInfo(songPathFull)
            if (songInfo == null){
                val fragmentOnSelectAudioSong = this.fragment
                SongUtility.clearCurrentSelectSong(
                    ChangeCurrentSongToNoneHandler(fragmentOnSelectAudioSong, MidiFormatSongInfoCallback(callback))
                )
            }else{
                this.fragment.changeCurrentSongToRecordingSong(songInfo, true,
                    MidiFormatErrorCallback(callback))
            }
        }else{
            // The alert is skipped when canShowAlert returns false, but callback is called in
            // either case.
            if (canShowAlert()){
                recordingAlertManager.showRecAlert(RecAlertID.saveErrorAndRetryRequest)
            }
            callback?.invoke()
        }
    }
}
