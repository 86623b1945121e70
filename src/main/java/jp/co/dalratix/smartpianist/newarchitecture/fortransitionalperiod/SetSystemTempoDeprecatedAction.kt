/*
 * Sets the system tempo on the given state in place and returns that same state object, not a
 * copy.
 */
package jp.co.dalratix.smartpianist.newarchitecture.fortransitionalperiod

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class SetSystemTempoDeprecatedAction(
        private val tempo: Int
) : (AppState) -> AppState {

    override fun invoke(state: AppState): AppState {
        state.systemState.systemTempo = tempo
        return state
    }

}
