package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsMIDISongFactorOfRecStop : k_2<ParameterChangeMatchResult> {

    /**
     * True only for MIDISongFactorOfRecStop; the data is not examined.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.MIDISongFactorOfRecStop

    }

}
