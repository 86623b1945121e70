/*
 * An AppState update used by resetSystemTempo: writes the tempo into systemState in place and
 * returns the same state object.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class TempoResetStateUpdate(private val controller: MetronomeController,private val tempo:Int) : (AppState)-> AppState {

    override fun invoke(state: AppState): AppState {
        state.systemState.systemTempo=tempo
        return state
    }
}
