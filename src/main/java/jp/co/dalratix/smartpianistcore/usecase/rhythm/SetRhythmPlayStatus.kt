/*
 * Function object that, when invoked, sets the wrapped AppState's rhythm.playStatus to the flag
 * fixed at construction.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class SetRhythmPlayStatus(private val newValue: Boolean) : (InOutWrapper<AppState>) -> Unit {
    override fun invoke(wrapper: InOutWrapper<AppState>) {
        with(wrapper.value) {
            rhythm.playStatus = newValue
        }
    }
}
