/*
 * Builds a running Progress that carries the given ratio, from either a Double or a Ratio.
 */
package app.model2

import com.dalratix.kotlinutilitylib.Ratio

fun Progress.Companion.fromDouble(value: Double): Progress = create(
    processing = true,
    ratio = Ratio(value),
)

fun Progress.Companion.fromRatio(ratio: Ratio): Progress = Progress.create(
    processing = true,
    ratio = ratio,
)
