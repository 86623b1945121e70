/*
 * Matches parameter changes whose command is PianoSettingAPVOnOff, for use as a filter condition.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.ThrowingPredicate

/**
 * `PianoSettingAPVOnOff` の parameterを抽出する条件部品
 * **/
object PianoApvOnOffFilter : ThrowingPredicate<ParameterChangeMatchResult> {
    /**
     * Returns true only for that one address.
     */
    override fun test(t: ParameterChangeMatchResult): Boolean = t.command == ParameterAddress.PianoSettingAPVOnOff
}
