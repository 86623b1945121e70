package app.converter

import app.rx.function.i_2

object PositionPairToPair : i_2<ParameterController.UIntPair, Pair<Long, Double>> {

    /**
     * Unlike the position converters, zero fields pass through here without any special handling.
     */
    override fun apply(value: ParameterController.UIntPair): Pair<Long, Double> {

        return Pair(
            first = value.first.toLong(),
            second = value.second.toDouble()
        )

    }

}
