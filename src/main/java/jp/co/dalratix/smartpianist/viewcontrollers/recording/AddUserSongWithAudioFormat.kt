/*
 * Saves a finished audio recording as a user song and makes it the current song;
 * ExecuteAddUserSongCallback runs it on a CustomThread. It finds the recorded file path from the
 * audio recording format, adds that file to the song database, then looks the new entry up again
 * by the returned path. If the path or the database result is missing, it shows the save-error
 * alert and calls callback itself. Otherwise it hands a wrapper around callback to either the
 * fragment or the clearing of the current song.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongFileFormat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

class AddUserSongWithAudioFormat(
    private val fragment: RecordingConfirmMainFragment,
    private val callback: (() -> Unit)?
): () -> Unit {
    override fun invoke() {
        val saveErrorAndRetryRequestAlertID = RecAlertID.saveErrorAndRetryRequest
        val mediaFileManager = MediaFileManager.sharedInstance
        // recordingControlSelector is force-unwrapped here, and its recordingDate and songName are
        // force-unwrapped below, so all three must be set before this runs.
        val recordingControlSelector = SongRecController.instance.recordingControlSelector!!
        val recordingAlertManager = RecordingAlertManager.instance
        // Audio recording format, used as an index into SongFileFormat
        val recordingTypeTag = MediaSessionCompat.L5(parameterStorage, Pid.AUDIO_REC_FORMAT, null, null, 6, null) as Int
        // The format index picks a SongFileFormat constant by ordinal, so it must lie within the
        // enum's range or values() indexing throws.
        val wavFilePath = AudioManagerWrapper.getRecordedSongFilePath(SongFileFormat.values()[recordingTypeTag], false)
        // With no recorded file path there is nothing to save; the user is asked to retry and
        // callback still runs, so the caller's completion chain goes on.
        if (wavFilePath == null) {
            recordingAlertManager.showRecAlert(saveErrorAndRetryRequestAlertID)
            callback?.invoke()
            return
        }
        // Index 2 is stored as userAudioWave and every other index as userAudioAAC, e.g. index 0
        // or 1 gives userAudioAAC.
        val wave = if (recordingTypeTag == 2){
            SongType2.userAudioWave
        } else {
            SongType2.userAudioAAC
        }
        val recordedDate = recordingControlSelector.recordingDate!!
        val instrumentType = dbManagerProvider.getCurrentInstType()
        // The song name is the single vararg entry, spread from a one-element array.
        val newSongInfoBasePath = mediaFileManager.addSongToDatabase(
            wavFilePath,
            wave,
            false,
            recordedDate,
            instrumentType,
            *listOf(recordingControlSelector.songName!!).toTypedArray())

        // Handled like the missing file path: alert, then callback.
        if (newSongInfoBasePath == null) {
            recordingAlertManager.showRecAlert(saveErrorAndRetryRequestAlertID)
            callback?.invoke()
            return
        }
        // getting songData info with id
        val songInfo = mediaFileManager.findSongDataInfo(newSongInfoBasePath)
        // If the new entry cannot be found, the current selection is cleared instead, and callback
        // is reached through AudioFormatSongInfoCallback.
        if (songInfo == null){
            val fragmentOnSelectAudioSong = this.fragment
            SongUtility.clearCurrentSelectSong(
                ChangeCurrentSongToNoneHandler(fragmentOnSelectAudioSong, AudioFormatSongInfoCallback(callback))
            )
        }else{
            // The second argument is false here, while the MIDI flow passes true.
            this.fragment.changeCurrentSongToRecordingSong(songInfo, false,
                AudioFormatErrorCallback(callback))
        }

    }

}
