/*
 * Matches parameter changes whose command is the AutoSectionChangeCountDown address, for use as a
 * filter condition.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.ThrowingPredicate

/**
 * `AutoSectionChangeCountDown` を条件部品化する
 * **/
object AutoSectionChangeCountDownFilter : ThrowingPredicate<ParameterChangeMatchResult> {
    /**
     * Any other command, including a similar one, yields false.
     */
    override fun test(t: ParameterChangeMatchResult): Boolean =
        t.command == ParameterAddress.AutoSectionChangeCountDown
}
