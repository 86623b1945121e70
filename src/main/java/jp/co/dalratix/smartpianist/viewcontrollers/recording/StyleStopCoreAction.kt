/*
 * Core state action that sets the style's isPlaying flag to false on the AppState reached through
 * input.value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

object StyleStopCoreAction : (InOutWrapper<AppState>) -> Unit {
    override fun invoke(input: InOutWrapper<AppState>) {
        input.value.style.isPlaying = false
    }
}
