/*
 * Sets the score enabled flag on the app state inside the wrapper, changing that state in place
 * and returning nothing.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class LoadParamModelScoreAction(private val enabled: Boolean) : (InOutWrapper<AppState>) -> Unit {
    override fun invoke(wrapper: InOutWrapper<AppState>) {
        wrapper.value.scoreState.enabled = enabled
    }
}
