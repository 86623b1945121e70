/*
 * Matches parameter-change results whose command is ParameterAddress.MetronomeStartStop, for use
 * as an RxJava filter predicate.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import io.reactivex.functions.Predicate

object IsMetronomeStartStop : Predicate<ParameterChangeMatchResult> {

    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.MetronomeStartStop

    }

}
