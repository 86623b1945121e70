package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsPianoSettingVRMOnOff : k_2<ParameterChangeMatchResult> {

    /**
     * True only for PianoSettingVRMOnOff; the data fields are not looked at.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.PianoSettingVRMOnOff

    }

}
