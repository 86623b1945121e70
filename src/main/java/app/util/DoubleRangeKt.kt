/*
 * Supplies the epsilon and the infix rangeUntil that DoubleRange uses for half-open bounds.
 */
package app.util

val Double.Companion.doubleEpsilon: Double get() = 1e-15

infix fun Double.rangeUntil (endExclusive: Double): DoubleRange = DoubleRange.rangeUntil(this, endExclusive)
