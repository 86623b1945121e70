/*
 * Reacts to instrument connection-state changes by scheduling a play-button refresh on the UI
 * thread, holding the metronome fragment only weakly.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState

internal class MetronomeConnectionStateListener(val fragmentRef: WeakReference<MetronomeFragment>) : (InstrumentConnectionState) -> Unit {
    override fun invoke(connectionState: InstrumentConnectionState) {
        // The new state is ignored; if the fragment is gone, nothing is scheduled.
        val fragment = fragmentRef.get() ?: return
        CommonUtility.runOnUiThread(PlayButtonUpdater(WeakReference(fragment)))
    }
}
