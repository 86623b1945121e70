/*
 * Replaces a position pair with (1, 1) when either part is zero, so (3, 0) becomes (1, 1); other
 * pairs pass through unchanged.
 */
package app.converter

import io.reactivex.functions.Function

object PositionDefaulter : Function<ParameterController.UIntPair, ParameterController.UIntPair> {

    override fun apply(value: ParameterController.UIntPair): ParameterController.UIntPair {

        if (value.first == 0uL) return ParameterController.UIntPair(1uL, 1uL)

        if (value.second == 0uL) return ParameterController.UIntPair(1uL, 1uL)

        return value

    }

}
