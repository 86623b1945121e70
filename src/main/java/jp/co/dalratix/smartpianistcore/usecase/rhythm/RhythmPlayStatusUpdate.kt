/*
 * Wraps a fixed on/off flag as a callable that writes it into the rhythm state of the wrapped
 * AppState.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * RhythmPlayStatusのstateを変更する
 */
internal class RhythmPlayStatusUpdate(private val isOn: Boolean) : (InOutWrapper<AppState>) -> Unit {

    override fun invoke(wrapper: InOutWrapper<AppState>) {
        wrapper.value.rhythm.isOn = isOn
    }

}
