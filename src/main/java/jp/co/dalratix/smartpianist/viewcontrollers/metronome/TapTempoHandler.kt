/*
 * Handles touches on the tap-tempo button by registering a tap and, when a tempo results, writing
 * it as the system tempo clamped to the allowed range. Every event passed in counts as a tap,
 * whatever its action. Errors from the write reach TapTempoErrorHandler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.view.MotionEvent
import android.view.View
import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.InputTapForTapTempo
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec

class TapTempoHandler(private val fragment: MetronomeFragment) : (View, MotionEvent) -> Boolean {
    override fun invoke(view: View, ev: MotionEvent): Boolean {
        fun MetronomeController.inputTapForTapTempo(completion: (KotlinErrorType?) -> Unit) {
            // When inputTap returns null, no tempo is set and the completion receives null.
            this.tapTempoController.inputTap()?.let { tempo ->
                val systemManager = ViewUtils.getAppState(DependencySetup.Companion)
                val modeSpec: AbilitySpec = systemManager.spec
                val tempoParamInfo = this.parameterManager.getInfo(Pid.SYSTEM_TEMPO) as IntegerParamInfo

                val maxTempo = CommonUI.getMaxTempo(modeSpec)
                // Clamps to [min, maxTempo], applying the upper bound first. If the max were 280
                // and the min 5, a tap tempo of 300 becomes 280 and 3 becomes 5. Should min exceed
                // max, min wins.
                val t1 = if (tempo > maxTempo) maxTempo else tempo
                val t2 = if (t1 < tempoParamInfo.min) tempoParamInfo.min else t1
                // The completion is handed to InputTapForTapTempo for the result of the write.
                this.setSystemTempo(t2, InputTapForTapTempo(completion))
            } ?: completion(null)
        }
        fragment.binding.tapTempoButton.let {
            fragment.metronomeController.inputTapForTapTempo(TapTempoErrorHandler)
        }
        // Always reports the event as handled.
        return true
    }
}
