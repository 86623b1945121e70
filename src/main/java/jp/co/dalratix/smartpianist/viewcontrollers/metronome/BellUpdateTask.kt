/*
 * Refreshes the fragment's bell on/off display, but only if the fragment is still reachable
 * through its weak reference.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

/**
 * Bell通知更新タスク。
 *
 * @property fragmentRef [MetronomeFragment] への参照
 */
internal class BellUpdateTask(
    private val fragmentRef: WeakReference<MetronomeFragment>
) : () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return
        fragment.updateBellOnOff()
    }
}
