/*
 * Moves recording to a requested state. It marks the selector active, then starts or stops
 * recording for the current format, and a ManualChangeResultCallback reports the result and clears
 * active. The target comes from the caller, not from the current state.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * 録音フラグマニュアル変更アクション
 */
internal class RecordingStatusManualChangeAction(
        private val selectorRef: WeakReference<RecordingControlSelectorInternal>,
        private val status: SongControlStatus,
        private val onComplete: ((KotlinErrorType?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // If the selector has been collected, the call ends without invoking onComplete.
        val selector = selectorRef.get() ?: return
        val status = status
        val onComplete = onComplete

        selector.setRecordingActive(true)

        when (selector.getRecordingFormat()) {
            RecordingFormat.audio -> {
                when (status) {
                    SongControlStatus.stop -> {
                        // A stop target stops recording, and the callback passes any error
                        // straight to onComplete without an alert.
                        selector.stopRecordingForAudioFormat(ManualChangeResultCallback1(onComplete, selector))
                    }
                    SongControlStatus.recording -> {
                        selector.startRecordingForAudioFormat(ManualChangeResultCallback2(onComplete, selector))
                    }
                    else -> {
                        // Any other requested status leaves the recorder alone, reports success at
                        // once and clears active again.
                        onComplete?.invoke(null)
                        selector.setRecordingActive(false)
                    }
                }
            }
            RecordingFormat.midi -> {
                when (status) {
                    SongControlStatus.stop -> {
                        selector.stopRecordingForMidiFormat(ManualChangeResultCallback3(onComplete, selector))
                    }
                    SongControlStatus.recording -> {
                        selector.startRecordingForMidiFormat(ManualChangeResultCallback4(onComplete, selector))
                    }
                    else -> {
                        // MIDI uses the same fallback: no recorder call, success reported, active
                        // cleared.
                        onComplete?.invoke(null)
                        selector.setRecordingActive(false)
                    }
                }
            }
        }


    }
}
