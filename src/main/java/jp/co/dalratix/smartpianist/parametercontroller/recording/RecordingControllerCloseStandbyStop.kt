package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * requests the stop process once the MIDI song selector call completes (audio format)
 */
class RecordingControllerCloseStandbyStop(val controller: RecordingController, val callback: (() -> Unit)?): Function1<KotlinErrorType?, Unit> {
    /**
     * The stop process starts even when the preceding call reported an error.
     */
    override fun invoke(errorType: KotlinErrorType?) {
        controller.synchroStartOffWhenSynchroOn(RecordingControllerCloseStandbyNotify(callback))
    }
}
