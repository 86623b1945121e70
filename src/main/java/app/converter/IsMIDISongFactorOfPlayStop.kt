package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsMIDISongFactorOfPlayStop : k_2<ParameterChangeMatchResult> {

    /**
     * Matches MIDISongFactorOfPlayStop commands only, regardless of the data values.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.MIDISongFactorOfPlayStop

    }

}
