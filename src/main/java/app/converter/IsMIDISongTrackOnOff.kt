package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsMIDISongTrackOnOff : k_2<ParameterChangeMatchResult> {

    /**
     * Matches MIDISongTrackOnOff commands only, whatever their data values are.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.MIDISongTrackOnOff

    }

}
