package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsMIDISongOffsetMeasure : k_2<ParameterChangeMatchResult> {

    /**
     * Only MIDISongOffsetMeasure passes; the data carried with it is ignored.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.MIDISongOffsetMeasure

    }

}
