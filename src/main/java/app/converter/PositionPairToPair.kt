/*
 * Widens a position pair to (Long, Double) as it stands; zero parts are kept, not defaulted or
 * dropped.
 */
package app.converter

import io.reactivex.functions.Function

object PositionPairToPair : Function<ParameterController.UIntPair, Pair<Long, Double>> {

    override fun apply(value: ParameterController.UIntPair): Pair<Long, Double> {

        return Pair(
            first = value.first.toLong(),
            second = value.second.toDouble()
        )

    }

}
