/*
 * Applies a new metronome hook direction to the menu's metronome button. Unless the fragment is
 * type 1, it also applies it to the play button. It is a Function0, so it can be handed off and
 * run later. The fragment is read through a weak reference, so the work is dropped once the
 * fragment is gone. The last applied direction is kept on the strongly held owner.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeHookDirection
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import java.lang.ref.WeakReference

internal class CommonMenuFragmentUpdateMetronomeHook1(
    private val weakFragment: WeakReference<CommonMenuFragment>,
    private val direction: MetronomeHookDirection,
    private val owner: CommonMenuFragment
) : Function0<Unit> {
    override fun invoke() {
        val fragment = weakFragment.get() ?: return
        // When the direction matches the one applied last, there is nothing to redraw and the
        // stored value stays as it is.
        if (direction.equals(owner.metronomeHookDirection)) return
            owner.metronomeHookDirection = direction
            when(direction.ordinal){
                0 -> {
                    fragment.binding.metronomeButton.setImageDrawable(fragment.metronomeHookLeft)
                    if (fragment.isType1()) return
                    (fragment.binding.playButton).setImageDrawable(fragment.metronomeHookLeft)
            }
                1 -> {
                    fragment.binding.metronomeButton.setImageDrawable(fragment.metronomeHookRight)
                    if (fragment.isType1()) return
                    (fragment.binding.playButton).setImageDrawable(fragment.metronomeHookRight)
            }
                2 -> {
                    fragment.binding.metronomeButton.setImageDrawable(fragment.metronomeHookStop)
                    if (fragment.isType1()) return
                    (fragment.binding.playButton).setImageDrawable(fragment.metronomeHookStop)
            }
        }
        fragment.binding.metronomeButton.setColorFilter(UIColor.white)
    }
}
