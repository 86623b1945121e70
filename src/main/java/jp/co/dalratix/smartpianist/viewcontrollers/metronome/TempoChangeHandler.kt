/*
 * Applies a new tempo from a range control. The Double is converted to Float and rounded to Int,
 * so 119.5 becomes 120, and then it is passed to metronomeController.setTempo with
 * TempoErrorHandler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable

class TempoChangeHandler(private val fragmentRef: WeakReference<MetronomeFragment>): (ParameterRangeManageable, Double) -> Unit {
    override fun invoke(another: ParameterRangeManageable, newValue: Double) {
        fragmentRef.get()?.let { fragment ->
            fragment.metronomeController.setTempo(Math.round(newValue.toFloat()),
                TempoErrorHandler
            )
        }
    }
}
