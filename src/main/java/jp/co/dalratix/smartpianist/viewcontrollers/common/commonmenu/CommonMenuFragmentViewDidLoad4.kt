/*
 * Handles a rhythm parameter change by redrawing the metronome button. The parameter itself is not
 * read, and type 1 fragments or a collected fragment are skipped.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmParameter
import java.lang.ref.WeakReference

internal class CommonMenuFragmentViewDidLoad4(
    private val weakFragment: WeakReference<CommonMenuFragment>
) : Function1<RhythmParameter, Unit> {

    override fun invoke(param: RhythmParameter) {
        val fragment = weakFragment.get() ?: return
        if (fragment.isType1()) return
        fragment.updateMetronomeButton()
    }
}
