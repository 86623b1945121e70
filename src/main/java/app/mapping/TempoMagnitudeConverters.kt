/*
 * Converts TempoMagnitude to and from a Long code, with 0 for Half, 1 for Equal and 2 for Double.
 * The two functions invert each other, and any other number or entry throws AssertionError.
 */
package app.mapping

import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude

internal fun TempoMagnitude.Companion.toTempoMagnitude(value: Long): TempoMagnitude =
		when (value) {
			0L -> TempoMagnitude.Half
			1L -> TempoMagnitude.Equal
			2L -> TempoMagnitude.Double
			else -> throw AssertionError()
		}

internal fun TempoMagnitude.getTempoMagnitudeValue(): Long =
		when (this) {
			TempoMagnitude.Half -> 0L
			TempoMagnitude.Equal -> 1L
			TempoMagnitude.Double -> 2L
			else -> throw AssertionError()
		}
