package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsMetronomeStartStop : k_2<ParameterChangeMatchResult> {

    /**
     * True only for MetronomeStartStop; the data fields do not affect the result.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.MetronomeStartStop

    }

}
