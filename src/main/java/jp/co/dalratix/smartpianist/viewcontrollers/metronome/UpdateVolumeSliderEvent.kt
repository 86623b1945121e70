/*
 * Schedules a VolumeSliderUpdater for the fragment through CommonUtility.runOnUiThread. The
 * fragment is resolved when invoked, so nothing is queued once it is collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class UpdateVolumeSliderEvent(private val fragmentRef: WeakReference<MetronomeFragment>): () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { CommonUtility.runOnUiThread(VolumeSliderUpdater(it)) }
    }
}
