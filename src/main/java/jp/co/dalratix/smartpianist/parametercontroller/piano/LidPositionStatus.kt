/*
 * Three lid positions, each with a stored value that runs opposite to its ordinal.
 */
package jp.co.dalratix.smartpianist.parametercontroller.piano

enum class LidPositionStatus {
    close,
    halfOpen,
    open;
    val index: Int
        get() = this.ordinal

    /**
     * close gives 2 and open gives 0, the reverse of index, so index and toValue must not be
     * mixed.
     */
    fun toValue(): Int {
        return when (this) {
            close -> 2
            halfOpen -> 1
            open -> 0
        }
    }

    companion object {
        /**
         * Inverts toValue; any value outside 0 to 2, such as 5 or -1, falls back to open.
         */
        fun fromValue(value: Int): LidPositionStatus {
            return when (value) {
                LAST_INDEX -> close
                1 -> halfOpen
                0 -> open
                else -> open
            }
        }

        const val LAST_INDEX: Int = 2
    }
}
