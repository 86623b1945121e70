/*
 * Finishes switching to a selected song. It first resets the audio of the controller's audio
 * controller, then runs changeSongSelection with the resume flag. In that call's completion block
 * it syncs A-B repeat with storage, updates the recorder state, unpauses the other controller and
 * clears the timing clock count, in that order, before calling onFinished. The incoming error
 * value is not read.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * ソング選択遷移完了後のコールバッククラス
 */
class SongSelectFinishedCallback(private val controller: SongController,
                                 private val songInfo: SongDataInfo,
                                 private val resume: Boolean,
                                 private val otherController: SongController,
                                 private val onFinished: (() -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(songSelectError: KotlinErrorType?) {
        (controller.getAudioControllerRef().get()!! as AudioSongController).audioManager.resetAudio()

        controller.changeSongSelection(songInfo, resume) {
            val songRecController = SongRecController.instance

            songRecController.abRepeatController!!.syncWithStorage()

            songRecController.recordingControlSelector!!.recorder().updateState()

            otherController.setPaused(false)
            TimingClockController.clearClockCount()

            if (otherController.songKind.isSongKind) {
                MediaSessionCompat.H4(SongSetupWrapper.shared, otherController.currentSong, false, 2, null)
            }

            onFinished?.invoke()
        }
    }
}
