/*
 * Runs after new-recording setup. With no error, it resets the system tempo to the metronome's
 * defaultTempo. That call completes through SetDefaultSystemTempoCallback wrapping
 * SetupPartSettingDoneCallback, which hands the final result to the callback. An incoming error
 * skips the tempo change and goes straight to the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.SetDefaultSystemTempoCallback
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupPartSettingCallback : (KotlinErrorType?) -> Unit {
    private var callback: ((KotlinErrorType?) -> Unit)?

    constructor(callback: ((KotlinErrorType?) -> Unit)?) {
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        when (error) {
            null -> {
                val metronomeController = MetronomeController.instance
                metronomeController.setSystemTempo(metronomeController.defaultTempo,
                    SetDefaultSystemTempoCallback(SetupPartSettingDoneCallback(callback)))
            }

            else -> callback?.invoke(error)
        }
    }
}
