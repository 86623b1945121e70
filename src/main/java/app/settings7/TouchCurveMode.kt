/*
 * Two touch modes with codes; fromCode returns null when no code matches.
 */
package app.settings7

enum class TouchCurveMode(val code: Long) {
    TouchCurve(0x00),
    FixVelocity(0x01);

    companion object {
        fun fromCode(code: Long): TouchCurveMode? = values().find { it.code == code }
    }
}
