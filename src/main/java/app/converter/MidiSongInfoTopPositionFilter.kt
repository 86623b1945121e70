/*
 * Matches parameter changes whose command is MIDISongInformationTopPosition, for use as a filter
 * condition.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.ThrowingPredicate

/**
 * `MIDISongInformationTopPosition` に対応する条件部品
 * **/
object MidiSongInfoTopPositionFilter : ThrowingPredicate<ParameterChangeMatchResult> {
    /**
     * Every other command, including MIDISongPosition, returns false.
     */
    override fun test(value: ParameterChangeMatchResult): Boolean =
        value.command == ParameterAddress.MIDISongInformationTopPosition
}
