package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.k_2

object IsKeyboardTouchCurveExt : k_2<ParameterChangeMatchResult> {

    /**
     * Only KeyboardTouchCurveExt matches; the data fields never affect the result.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.KeyboardTouchCurveExt

    }

}
