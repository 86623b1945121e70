/*
 * Pairs the two velocity modes with Long codes 0 and 1, and fromCode returns null for any other
 * code.
 */
package app.settings7

enum class VelocityMode(private val code: Long) {
    TouchCurve(0),
    FixVelocity(1);

    fun getCode(): Long = code

    companion object {
        fun fromCode(code: Long): VelocityMode? {
            return entries.firstOrNull { it.getCode() == code }
        }
    }
}
