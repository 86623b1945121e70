/*
 * Continues display standby after synchro start is turned off. On success, a newRec recording
 * first sets the system tempo to the metronome's default tempo and continues in
 * PrepareDisplayStandbyStep2, while any other mode finishes standby at once. An error skips all of
 * this and goes straight to the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeControllerSetDefaultSystemTempo1
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PrepareDisplayStandbyStep1(private val controller: RecordingControllerEx,
                                 private val callback: ((KotlinErrorType?) -> Unit)?,
) : KotlinErrorTypeCallback {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {

            // -----------------------------------------
            //    A new recording starts from the default system tempo.
            // -----------------------------------------
            do {
                val controller = controller
                // For example, an overWrite recording keeps the current tempo and finishes
                // immediately.
                if (controller.recordingMode == RecordingMode.newRec) {
                    MetronomeController.instance.let {
                        val tempo = it.defaultTempo
                        val closure = PrepareDisplayStandbyStep2(callback, controller)
                        it.setSystemTempo(tempo, MetronomeControllerSetDefaultSystemTempo1(closure))
                    }
                } else {
                    PrepareDisplayStandbyAction.finishRecordingStandby(controller, callback = callback)
                }
                return
            } while (false)
        }
        // Reached only with a non-null error.
        val callback = callback
        callback?.invoke(error)
    }
}
