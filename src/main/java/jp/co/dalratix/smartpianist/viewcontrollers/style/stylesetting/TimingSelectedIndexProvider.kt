/*
 * Finds the selected timing segment by reading the stored section-change timing value from the
 * controller's parameterStorage through MediaSessionCompat.L5. It maps that value to an
 * AutoSectionChangeTiming and returns the first matching list index, or -1 if the list holds none.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.AutoSectionChangeTiming
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController

class TimingSelectedIndexProvider(
    private val timings: List<AutoSectionChangeTiming>,
    private val controller: StyleController
) : () -> Int {
    override fun invoke(): Int {
        return timings.indexOfFirst {timing ->
            val currentValue = MediaSessionCompat.L5(controller.parameterStorage, Pid.SEC_CHANGE_TIMING, null, null, 6, null) as Int
            val currentTiming = when (currentValue) {
                4 -> AutoSectionChangeTiming.bars4
                8 -> AutoSectionChangeTiming.bars8
                else -> {
                    MediaSessionCompat.H(null, null, 0, 7)
                    AutoSectionChangeTiming.bars4
                }
            }
            timing == currentTiming
        }
    }
}
