/*
 * Switches the menu's recording indicator to its stop state. If rhythm start/stop is unavailable
 * (type 1), it shows the center section and hides the right one; otherwise (type 2) it does the
 * reverse. It then starts the matching blink animator. The fragment is held weakly, and nothing
 * happens once it has been collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import android.view.View
import java.lang.ref.WeakReference

class CommonMenuFragmentRecordingIconChangeToStopLambda(
    private val weakFragment: WeakReference<CommonMenuFragment>
) : () -> Unit {
    override fun invoke() {
        val fragment = weakFragment.get() ?: return
        val isType1 = fragment.isRhythmStartStopUnavailable()
        val activeBtn = if (isType1) fragment.binding.stopButton else fragment.binding.recStopButtonType2

        // 表示切り替え
        if (isType1) {
            fragment.binding.centerSection.visibility = View.VISIBLE
            fragment.binding.rightSection.visibility = View.GONE
        } else {
            fragment.binding.centerSection.visibility = View.GONE
            fragment.binding.rightSection.visibility = View.VISIBLE
        }

        // 点滅アニメーション開始（ON）
        when (isType1) {
            // Blinking is turned on with 1.0f, 0.1f and 500, the same values the wait lambda
            // passes when turning it off.
            true -> fragment.recStopType1BlinkAnimator.setBlinking(
                true,
                1.0f,
                0.1f,
                500
            )
            false -> fragment.recStopType2BlinkAnimator.setBlinking(
                true,
                1.0f,
                0.1f,
                500
            )
        }
    }
}
