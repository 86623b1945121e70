package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsMetronomeRhythmVolume : k_2<ParameterChangeMatchResult> {

    /**
     * True only for MetronomeRhythmVolume; the data fields are not consulted.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.MetronomeRhythmVolume

    }

}
