/*
 * Unpacks a UIntPair into a plain Pair of Long and Double.
 */
package app.converter

import app.converter.ParameterController.UIntPair
import app.rx.function.ThrowingFunction

/**
 * 登録されたUIntの小節位置のUIntValue値を Pair<Long, Double>に変換する関数
 * **/
object TimedValueToPairMapper : ThrowingFunction<UIntPair, Pair<Long, Double>> {

    /**
     * The order is kept; only the numeric types change.
     */
    override fun apply(event: UIntPair): Pair<Long, Double> =
        Pair(event.first.toLong(), event.second.toDouble())
}
