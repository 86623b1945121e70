package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Reads which guide parts the instrument has on (run on the UI thread); the result goes to
 * completion. Nothing happens once the controller is gone.
 */
class GuidePartOnOffTask(
    private val controllerRef: WeakReference<RecordingPartController>,
    private val completion: (KotlinErrorType?) -> Unit
) : () -> Unit {
    override fun invoke() {
        controllerRef.get()?.getGuidePartOnOff(completion)
    }
}

/**
 * Sets the guide parts' voices for recording (run on the UI thread); the result goes to finish.
 * Nothing happens once the controller is gone.
 */
class GuidePartVoiceControlAction(
    private val controllerRef: WeakReference<RecordingPartController>,
    private val finish: (KotlinErrorType?) -> Unit
) : () -> Unit {
    override fun invoke() {
        controllerRef.get()?.guidePartVoiceControl(finish)
    }
}

/**
 * Reads every recording status (voices, rec parts, part on/off) from the instrument (run on the
 * UI thread); the result goes to completion. Nothing happens once the controller is gone.
 */
class GetAllRecordingStatusFromInstrumentTask(
    private val controllerRef: WeakReference<RecordingPartController>,
    controller: RecordingPartController,
    private val completion: (KotlinErrorType?) -> Unit
) : () -> Unit {
    override fun invoke() {
        controllerRef.get()?.getAllRecordingStatusFromInstrument(completion)
    }
}

/**
 * Reads the song channels' rec parts from the instrument (run on the UI thread); the result goes
 * to completion. Nothing happens once the controller is gone.
 */
class GetRecPartStatusFromInstrumentTask(
    private val controllerRef: WeakReference<RecordingPartController>,
    controller: RecordingPartController,
    private val completion: (KotlinErrorType?) -> Unit
) : () -> Unit {
    override fun invoke() {
        controllerRef.get()?.getRecPartStatusFromInstrument(completion)
    }
}
