/*
 * Matches parameter-change results whose command is ParameterAddress.PartVoiceIndex, for use as an
 * RxJava filter predicate.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import io.reactivex.functions.Predicate

object IsPartVoiceIndex : Predicate<ParameterChangeMatchResult> {

    override fun test(value: ParameterChangeMatchResult): Boolean {

        return value.command == ParameterAddress.PartVoiceIndex

    }

}
