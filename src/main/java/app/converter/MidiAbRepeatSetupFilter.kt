/*
 * Matches parameter changes whose command is MIDIABRepeatSetup, for use as a filter condition.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.ThrowingPredicate

/**
 * `MIDIABRepeatSetup` を条件として利用できるようにする条件部品
 * **/
object MidiAbRepeatSetupFilter : ThrowingPredicate<ParameterChangeMatchResult> {
    /**
     * The result is true only for that one address.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean
            = value.command == ParameterAddress.MIDIABRepeatSetup
}
