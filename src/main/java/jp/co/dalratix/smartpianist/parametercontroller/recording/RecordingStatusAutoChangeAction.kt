/*
 * Toggles recording for the current format. It marks the selector active, checks whether recording
 * is running, then starts or stops it. One of the AutoChangeResultCallback classes receives the
 * outcome and calls handleAutoChangeResult, which clears the recording flag, reports to onComplete
 * and only then clears active.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 録音フラグ自動変更アクション
 * 呼び出しアクションの前の録音状態に応じて自動的に録音状態を変更する
 */
internal class RecordingStatusAutoChangeAction(
        private val selectorRef: WeakReference<RecordingControlSelectorInternal>,
        private val onComplete: ((KotlinErrorType?) -> Unit)?,
        private val selector: RecordingControlSelectorInternal
) : () -> Unit {
    companion object {
        /**
         * Each of AutoChangeResultCallback1 to 4 calls this. Success and a save-area shortage end
         * the same way: the flag is cleared, the stop factor is reset to none and onComplete gets
         * null, so the shortage reaches the caller as success with no alert. Any other error shows
         * an alert, passes the error on and leaves stopFactor unchanged.
         */
        fun handleAutoChangeResult(
                selector: RecordingControlSelectorInternal,
                otherSelector: RecordingControlSelectorInternal,
                error: KotlinErrorType?,
                onComplete: ((KotlinErrorType?) -> Unit)?
        ) {
            val factor = RecStopFactor.none
            when {
                error == null -> {
                    //正常終了時
                    otherSelector.setRecordingFlag(false)
                    otherSelector.stopFactor = factor
                    onComplete?.invoke(null)
                    // Active is cleared after onComplete on every branch, so the caller still sees
                    // the change as in progress.
                    otherSelector.setRecordingActive(false)
                }
                error == KotlinErrorType.ERROR_TYPE_SONG_REC_SAVE_FILE_AREA_SHORTAGE -> {
                    otherSelector.setRecordingFlag(false)
                    otherSelector.stopFactor = factor
                    onComplete?.invoke(null)
                    otherSelector.setRecordingActive(false)
                }
                else -> {
                    //異常終了時
                    ErrorAlertManager.sharedInstance.showErrorAlert(error)
                    otherSelector.setRecordingFlag(false)
                    onComplete?.invoke(error)
                    otherSelector.setRecordingActive(false)
                }
            }
        }
    }

    override fun invoke() {
        // If the selector has been collected, nothing happens: active is not set and onComplete is
        // not called.
        val selector = selectorRef.get() ?: return
        val onComplete = onComplete
        val selectInternal = this.selector
        selector.setRecordingActive(true)

        when (selector.getRecordingFormat()) {
            RecordingFormat.audio -> {
                // The !! throws if the audio controller reference has been cleared.
                val audioSongController = selector.audioSongController.get()!!

                // Example: while the audio controller records, targetStatus becomes recording and
                // the stop branch runs, so each call flips the state.
                val targetStatus = if(audioSongController.isRecording()) {
                    SongControlStatus.recording
                } else {
                    SongControlStatus.stop
                }

                when (targetStatus) {
                    SongControlStatus.stop -> {
                        selector.startRecordingForAudioFormat(AutoChangeResultCallback1(onComplete, selectInternal, selector))
                    }
                    SongControlStatus.recording -> {
                        selector.stopRecordingForAudioFormat(AutoChangeResultCallback2(onComplete, selectInternal, selector))
                    }
                    else -> {
                        MediaSessionCompat.D0(null, null, 0, 7)
                        throw NullPointerException()
                    }
                }
            }

            RecordingFormat.midi -> {
                val songControlSelector = selector.midiSongControlSelector.get()!!

                when (songControlSelector.controlStatus) {
                    // MIDI starts from stop or standby. Every other control status counts as
                    // running and is stopped.
                    SongControlStatus.stop, SongControlStatus.standby -> {
                        selector.startRecordingForMidiFormat(AutoChangeResultCallback3(onComplete, selectInternal, selector))
                    }
                    else -> {
                        selector.stopRecordingForMidiFormat(AutoChangeResultCallback4(onComplete, selectInternal, selector))
                    }
                }
            }
        }
    }
}
