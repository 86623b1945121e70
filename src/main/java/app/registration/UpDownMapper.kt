/*
 * Converts between UpDownGlideValue and Direction in both directions; the object offers the
 * Direction-to-value direction as a plain function.
 */
package app.registration

import app.model3.UpDownGlideValue
import app.settings7.Direction

fun Direction.Companion.toDirection(value: UpDownGlideValue): Direction {

    // Only UpValue and DownValue map; an UnrecognizedValue raises AssertionError, so callers must
    // pass a recognized value.
    return when (value) {
        UpDownGlideValue.UpValue -> Direction.Up
        UpDownGlideValue.DownValue -> Direction.Down
        is UpDownGlideValue.UnrecognizedValue -> throw AssertionError()
    }
}

fun Direction.toUpDownGlideValue(): UpDownGlideValue {

    return when (this) {
        Direction.Up -> UpDownGlideValue.UpValue
        Direction.Down -> UpDownGlideValue.DownValue
    }

}

/**
 * The same mapping for callers that hand the value in as an argument.
 */
object UpDownMapper {
    fun toUpDownGlideValue(direction: Direction): UpDownGlideValue = direction.toUpDownGlideValue()
}
