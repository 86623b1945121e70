/*
 * Switches the metronome layout between two volume areas depending on whether the bell on/off
 * control is enabled. When it is enabled, the slider row is also resized to a fixed height.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI

@Suppress("CyclomaticComplexMethod")
class RhythmViewFrameUpdater(private val fragmentRef: WeakReference<MetronomeFragment>, fragment: MetronomeFragment) : () -> Unit {
    fun update(fragmentStrong: MetronomeFragment) {
        if (fragmentStrong.isBellOnOffEnabled()) {
            // The height is given in dp and converted with CommonUI.dpToPx. It is set only when a
            // context exists, while the visibility changes below run either way.
            val initHeight = 496.0f
            fragmentStrong.context?.let {
                val layoutParam: FrameLayout.LayoutParams = fragmentStrong.binding.sliderRow.layoutParams as FrameLayout.LayoutParams
                layoutParam.height = CommonUI.dpToPx(it, initHeight).toInt()
                fragmentStrong.binding.sliderRow.layoutParams = layoutParam
            }
            fragmentStrong.binding.volumeSliderRow.visibility = View.VISIBLE
            fragmentStrong.binding.volumeLayout.visibility = View.GONE
        } else {
            fragmentStrong.binding.volumeSliderRow.visibility = View.GONE
            fragmentStrong.binding.volumeLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the other updaters, invoke does not check for a context; within update, only the
     * resize is guarded.
     */
    override fun invoke() {
        fragmentRef.get()?.let { fragmentStrong ->
            this.update(fragmentStrong)
        }
    }
}
