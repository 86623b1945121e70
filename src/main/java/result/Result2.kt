/*
 * Turns a numeric status into a result: zero becomes the shared Success object and any other
 * number becomes a Failure that carries it.
 */
package result

sealed class Result2 {

    object Success : Result2()

    /**
     * Equality and hashing use value, so two separate Failure(5) instances are equal.
     */
    class Failure(val value: Long) : Result2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "Failure(value=$value)"
        }
    }

    companion object {
        /**
         * For example, fromLong(0) gives Success and fromLong(-3) gives Failure(-3).
         */
        fun fromLong(l: Long) : Result2 {
            return if (l == 0L) {
                Success
            } else {
                Failure(l)
            }
        }
    }
}
