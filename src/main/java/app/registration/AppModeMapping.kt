/*
 * Converts between the stored PBABRepeatMode values and the PedalAssignMode state enum in both
 * directions, pairing AOnMode with AOn, AbOnMode with ABOn and AbOffMode with Off.
 */
package app.registration

import app.model3.PBABRepeatMode
import app.state.PedalAssignMode

/**
 * An UnrecognizedRepeatMode input throws AssertionError, so callers must pass only the three known
 * modes.
 */
fun PedalAssignMode.Companion.toBandState(value: PBABRepeatMode): PedalAssignMode {
    return when (value) {
        PBABRepeatMode.AOnMode -> PedalAssignMode.AOn
        PBABRepeatMode.AbOnMode -> PedalAssignMode.ABOn
        PBABRepeatMode.AbOffMode -> PedalAssignMode.Off
        is PBABRepeatMode.UnrecognizedRepeatMode -> throw AssertionError()
    }
}


fun PedalAssignMode.toModeValue(): PBABRepeatMode {
    return when (this) {
        PedalAssignMode.AOn -> PBABRepeatMode.AOnMode
        PedalAssignMode.ABOn -> PBABRepeatMode.AbOnMode
        PedalAssignMode.Off -> PBABRepeatMode.AbOffMode
    }
}
