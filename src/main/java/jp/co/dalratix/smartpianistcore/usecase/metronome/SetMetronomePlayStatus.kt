/*
 * Function object that, when invoked, sets the wrapped AppState's metronome.playStatus to the flag
 * captured at construction.
 */
package jp.co.dalratix.smartpianistcore.usecase.metronome

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class SetMetronomePlayStatus(private val playing: Boolean) : (InOutWrapper<AppState>) -> Unit {
    override fun invoke(wrapper: InOutWrapper<AppState>) {
        with(wrapper.value) {
            metronome.playStatus = playing
        }
    }
}
