/*
 * Matches parameter changes whose command is the AutoPowerOff address, for use as a stream filter.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.ThrowingPredicate

/**
 * `AutoPowerOff` の parameterを抽出する条件部品
 * **/
object AutoPowerOffFilter : ThrowingPredicate<ParameterChangeMatchResult> {
    /**
     * True only on exact equality with that one address.
     */
    override fun test(t: ParameterChangeMatchResult): Boolean =
        t.command == ParameterAddress.AutoPowerOff
}
