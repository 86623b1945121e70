/*
 * Writes the tempo into the state's system section and returns that same state;
 * setSystemTempoToState dispatches it.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class SetSystemTempoAction(private val tempo: Int) : (AppState) -> AppState {
    override fun invoke(state: AppState): AppState {
        state.systemState.tempo = tempo

        return state
    }
}
