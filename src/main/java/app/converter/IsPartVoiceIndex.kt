package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsPartVoiceIndex : k_2<ParameterChangeMatchResult> {

    /**
     * True only for PartVoiceIndex; the data fields are ignored.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.PartVoiceIndex

    }

}
