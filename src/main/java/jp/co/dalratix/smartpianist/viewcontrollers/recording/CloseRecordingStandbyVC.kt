package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

/** Closes the recording standby through the window controller, if it is still there. */
class CloseRecordingStandbyVC(
    private val controllerRef: WeakReference<RecordingDisplayWindowController>,
    private val completion: () -> Unit
) : () -> Unit {
    @ExperimentalUnsignedTypes
    override fun invoke() {
        controllerRef.get()?.closeRecordingStandbyVC(completion)
    }
}
