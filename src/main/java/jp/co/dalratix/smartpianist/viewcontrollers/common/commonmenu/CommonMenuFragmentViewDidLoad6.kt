/*
 * Handles a metronome hook direction change by asking the fragment to update its hook. The passed
 * direction is not forwarded, and nothing runs once the fragment has been collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeHookDirection
import java.lang.ref.WeakReference

internal class CommonMenuFragmentViewDidLoad6(
    private val weakFragment: WeakReference<CommonMenuFragment>
) : Function1<MetronomeHookDirection, Unit> {

    override fun invoke(direction: MetronomeHookDirection) {
        weakFragment.get()?.updateMetronomeHook()
    }
}
