package app.registration

import app.model3.PedalPart
import app.state.TextAlignment

/**
 * The pedal part of a registration message and the pedal (TextAlignment) it stands for, one to one.
 * An unrecognized part has no pedal and throws AssertionError.
 */
fun TextAlignment.Companion.toAlignment(part: PedalPart): TextAlignment = when (part) {
    PedalPart.LeftPart -> TextAlignment.Left
    PedalPart.CenterPart -> TextAlignment.Center
    PedalPart.RightPart -> TextAlignment.Right
    PedalPart.AuxPart -> TextAlignment.Aux
    is PedalPart.UnrecognizedPart -> throw AssertionError()
}

fun TextAlignment.toPart(): PedalPart = when (this) {
    TextAlignment.Left -> PedalPart.LeftPart
    TextAlignment.Center -> PedalPart.CenterPart
    TextAlignment.Right -> PedalPart.RightPart
    TextAlignment.Aux -> PedalPart.AuxPart
}
