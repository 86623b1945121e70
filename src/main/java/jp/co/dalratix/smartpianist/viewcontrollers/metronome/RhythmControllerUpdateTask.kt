/*
 * Redraws the beat button and the beat picker after a rhythm controller notification.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

/**
 * リズム制御からの通知受信時に拍子表示の更新を行うタスク。
 *
 * @property fragmentRef [MetronomeFragment] への参照
 */
internal class RhythmControllerUpdateTask(
    private val fragmentRef: WeakReference<MetronomeFragment>
) : () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return
        // Both updates happen only while the bell on/off control is enabled; otherwise the task
        // does nothing.
        if (fragment.isBellOnOffEnabled()) {
            fragment.updateBeatButton()
            fragment.updateSelectPicker()
        }
    }
}
