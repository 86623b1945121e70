/*
 * Maps velocity curves to Long codes 0 and 1; other codes give null.
 */
package app.settings7

enum class VelocityCurve(val value: Long) {
    TouchCurve(0L),
    FixVelocity(1L);

    companion object {
        fun fromValue(value: Long) = entries.firstOrNull { it.value == value }
    }
}
