/*
 * Converts between LidPositionValue and ScreenState in both directions. The three named positions
 * map one to one, and an unrecognized lid position has no ScreenState, so converting it throws
 * AssertionError.
 */
package app.registration

import app.model3.LidPositionValue
import app.settings7.ScreenState

fun ScreenState.Companion.toPedalState(value: LidPositionValue): ScreenState {
    return when (value) {
        LidPositionValue.LidPositionClose -> ScreenState.Close
        LidPositionValue.LidPositionHalf -> ScreenState.Half
        LidPositionValue.LidPositionFull -> ScreenState.Full
        is LidPositionValue.UnrecognizedLidPosition -> throw AssertionError()
    }
}

/**
 * The when covers every ScreenState case, so this direction never throws.
 */
fun ScreenState.toPedalValue(): LidPositionValue {
    return when (this) {
        ScreenState.Close -> LidPositionValue.LidPositionClose
        ScreenState.Half -> LidPositionValue.LidPositionHalf
        ScreenState.Full -> LidPositionValue.LidPositionFull
    }
}
