/*
 * Stores the given style as the state's style id and returns the same state object it received,
 * now changed.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style

class LoadParamModelStyleAction(private val style: Style) : (AppState) -> AppState {
    override fun invoke(state: AppState): AppState {
        state.style.styleId = style

        return state
    }
}
