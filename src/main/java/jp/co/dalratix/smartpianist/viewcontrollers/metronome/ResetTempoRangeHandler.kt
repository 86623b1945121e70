/*
 * Resets tempo through the fragment's resetAction, passing ResetTempoErrorHandler. The
 * ParameterRangeManageable argument is ignored, and nothing runs if the fragment is collected or
 * resetAction is null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable

class ResetTempoRangeHandler(private val fragmentRef: WeakReference<MetronomeFragment>): (ParameterRangeManageable) -> Unit {
    override fun invoke(manageable: ParameterRangeManageable) {
        fragmentRef.get()?.resetAction?.reset(
            ResetTempoErrorHandler
        )
    }
}
