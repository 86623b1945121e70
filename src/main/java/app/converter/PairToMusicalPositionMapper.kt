/*
 * Builds a one-based MusicalPosition from a pair of numbers.
 */
package app.converter

import app.rx.function.ThrowingFunction
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

/**
 * [Pair] を [MusicalPosition] に変換する定型ロジック部品
 * **/
object PairToMusicalPositionMapper : ThrowingFunction<Pair<Number, Number>, MusicalPosition> {
    /**
     * The first value is cut to Long, so 2.7 becomes 2; the second keeps its fraction as a Double.
     */
    override fun apply(t: Pair<Number, Number>): MusicalPosition =
        MusicalPosition.fromOneBased(t.first.toLong(), t.second.toDouble())
}
