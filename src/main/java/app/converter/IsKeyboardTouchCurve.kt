package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsKeyboardTouchCurve : k_2<ParameterChangeMatchResult> {

    /**
     * Matches only the KeyboardTouchCurve command; other fields are never read.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.KeyboardTouchCurve

    }

}
