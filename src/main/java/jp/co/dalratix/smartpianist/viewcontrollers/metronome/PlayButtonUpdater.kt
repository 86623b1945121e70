/*
 * Enables the play control only while the instrument connection reports connected, provided the
 * weakly held fragment still exists and has a context.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

class PlayButtonUpdater(private val fragmentRef: WeakReference<MetronomeFragment>) : () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            fragment.context?.let {
                fragment.playControl!!.setEnabled(
                    fragment.instrumentConnection.getConnectionState().isConnected())
            }
        }
    }
}
