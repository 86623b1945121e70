/*
 * Acts on the disconnect alert's Boolean answer. On false, or for a MIDI recording, it just runs
 * onComplete. For an audio recording on true, it restarts recording and hands onComplete to
 * ReceiveRecordingErrorResult.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

internal class ReceiveRecordingStopResult(
    private val onComplete: (() -> Unit)?,
    private val selectorReference: RecordingControlSelectorInternal
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            when (this.selectorReference.getRecordingFormat()) {
                RecordingFormat.midi -> onComplete?.invoke()
                RecordingFormat.audio -> {
                    // Here onComplete runs only once startRecording reports back through its
                    // completion.
                    selectorReference.startRecording(
                        ReceiveRecordingErrorResult(
                            selectorReference,
                            onComplete
                        )
                    )
                }
            }
        } else {
            onComplete?.invoke()
        }
    }
}
