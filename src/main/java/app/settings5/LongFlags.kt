/*
 * Treats a stored Long as a flag: only 1 is true, and every other value is false.
 */
package app.settings5

internal abstract class LongFlags {

    companion object {
        fun isEnabled(long: Long): Boolean {
            return when (long) {
                0L -> false
                1L -> true
                else -> false
            }
        }

    }
}
