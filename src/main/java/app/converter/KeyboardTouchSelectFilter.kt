/*
 * Matches parameter changes whose command is the KeyboardTouchSelect address, for use as a filter
 * condition.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.ThrowingPredicate

/**
 * `KeyboardTouchSelect` の parameterを抽出する条件部品
 * **/
object KeyboardTouchSelectFilter : ThrowingPredicate<ParameterChangeMatchResult> {
    /**
     * Only exact equality with that address passes.
     */
    override fun test(t: ParameterChangeMatchResult): Boolean = t.command == ParameterAddress.KeyboardTouchSelect
}
