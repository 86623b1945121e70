/*
 * Refreshes the volume slider after a metronome notification, if the fragment is still reachable
 * through its weak reference.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * メトロノーム制御からの通知受信時にボリュームスライダーを更新するタスク。
 *
 * @property fragmentRef [MetronomeFragment] への参照
 */
internal class VolumeSliderUpdateTask(
    private val fragmentRef: WeakReference<MetronomeFragment>
) : () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return
        // The update is posted through CommonUtility.runOnUiThread instead of running directly, so
        // the slider is changed on the UI thread.
        CommonUtility.runOnUiThread(VolumeSliderUpdater(fragment))
    }
}
