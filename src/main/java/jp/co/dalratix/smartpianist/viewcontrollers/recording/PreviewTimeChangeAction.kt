/*
 * Moves the preview playback position to previewTime unless the user is dragging the preview
 * slider. Audio recordings seek through the audio player, and MIDI recordings seek through the
 * MIDI song position controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

/**
 * プレビュー時間変更アクション
 * Preview time change action
 */
internal class PreviewTimeChangeAction(
        /**
         * フラグメント参照
         * Reference to fragment
         */
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
        /**
         * プレビュー時間
         * Preview time
         */
        private val previewTime: Double)
        : () -> Unit
{
    override fun invoke()
    {
        fragmentRef.get()?.let {
            val view = it.previewTimeSlider
            // While the slider is tracking a drag, the seek is skipped so the position is not
            // moved under the user's finger.
            if (!view.tracking)
            {
                val songRecController = SongRecController.instance
                val recSelector = songRecController.recordingControlSelector!!
                val songPositionController = songRecController.midiSongPositionController!!
                when (recSelector.getRecordingFormat())
                {
                    // toInt truncates previewTime toward zero, so 12.9 seeks to 12.
                    RecordingFormat.audio -> AudioManagerWrapper.setPlayPosition(previewTime.toInt())
                    RecordingFormat.midi -> songPositionController.setSongPlayPosition(previewTime.toInt(), 1, PreviewTimeErrorHandler)
                }
            }
        }
    }
}
