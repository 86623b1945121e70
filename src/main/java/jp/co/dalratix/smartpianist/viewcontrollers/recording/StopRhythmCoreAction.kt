/*
 * Core state action that sets the rhythm's isStop flag to true on the AppState reached through
 * input.value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

object StopRhythmCoreAction : (InOutWrapper<AppState>) -> Unit {
    override fun invoke(input: InOutWrapper<AppState>) {
        input.value.rhythm.isStop = true
    }
}
