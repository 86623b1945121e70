/*
 * Detects song position changes by matching the MIDISongPosition command address exactly.
 */
package app.converter

import app.midi.parameter.ParameterAddress
import app.midi.parameter.ParameterChangeMatchResult
import app.rx.function.ThrowingPredicate

/**
 * `MIDISongPosition` が変更されたのかを判定する条件部品
 * **/
object MidiSongPositionFilter : ThrowingPredicate<ParameterChangeMatchResult> {
    /**
     * Other position-related addresses, such as the top position, do not pass.
     */
    override fun test(t: ParameterChangeMatchResult): Boolean =
        t.command == ParameterAddress.MIDISongPosition
}
