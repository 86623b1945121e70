/*
 * On any instrument connection change, refreshes the fragment's volume seekbar; the state value
 * itself is never read.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState

internal class ConnectionStateListener(
    private val reference: WeakReference<AudioEditFragment>
) : (InstrumentConnectionState) -> Unit {
    override fun invoke(state: InstrumentConnectionState) {
        // The weak reference lets a fragment that has already been collected be skipped silently.
        reference.get()?.let {
            val fragment = it
            fragment.updateVolumeSeekbar()
        }
    }
}
