/*
 * Lock modes, each paired with a fixed Long code.
 */
package app.settings7

enum class LockMode(val value: Long) {
    Lock(0),
    Hold(1),
    Reset(2);

    companion object {
        /**
         * Unmatched codes, such as 5, return null.
         */
        fun fromValue(value: Long): LockMode? = values().firstOrNull { it.value == value }
    }
}
