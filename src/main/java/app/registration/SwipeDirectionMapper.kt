/*
 * Converts between UpDownPitchValue and Direction2 in both directions through extension functions
 * held in a companion object, so callers must import them to use them.
 */
package app.registration

import app.model3.UpDownPitchValue
import app.settings7.Direction2

abstract class SwipeDirectionMapper {
    companion object {
        /**
         * Throws AssertionError for UnknownValue, so only the Up and Down values round-trip.
         */
        fun Direction2.Companion.toSwipeDirection(value: UpDownPitchValue): Direction2 =
            when (value) {
                UpDownPitchValue.UpValue -> Direction2.Up
                UpDownPitchValue.DownValue -> Direction2.Down
                is UpDownPitchValue.UnknownValue -> throw AssertionError()
            }

        fun Direction2.toSwipeValue(): UpDownPitchValue =
            when (this) {
                Direction2.Up -> UpDownPitchValue.UpValue
                Direction2.Down -> UpDownPitchValue.DownValue
            }

    }
}
