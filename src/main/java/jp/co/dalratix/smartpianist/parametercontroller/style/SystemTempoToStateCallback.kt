/*
 * Writes the captured tempo into the given AppState's system state and returns that same object.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class SystemTempoToStateCallback(tempo: Int) : (Any?) -> Any? {
    private var tempo = tempo

    override fun invoke(obj: Any?): Any? {
        val data = obj as AppState

        // With tempo 120, systemTempo becomes 120 on the passed state itself.
        data.systemState.systemTempo = tempo

        return data
    }
}
