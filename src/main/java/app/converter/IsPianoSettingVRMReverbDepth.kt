package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsPianoSettingVRMReverbDepth : k_2<ParameterChangeMatchResult> {

    /**
     * True only for PianoSettingVRMReverbDepth; the data values are never inspected.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.PianoSettingVRMReverbDepth

    }

}
