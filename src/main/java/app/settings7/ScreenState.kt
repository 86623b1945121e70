package app.settings7

/**
 * Declaration order runs opposite to value, so only Half has an ordinal equal to its value.
 */
enum class ScreenState(val value: Long) {
    Close(2),
    Half(1),
    Full(0);

    companion object {
        /** Returns the constant with the given value, or null if none matches. */
        fun fromValue(value: Long): ScreenState?
        {
            for (v in ScreenState.values()) {
                if (v.value == value) {
                    return v
                }
            }
            return null
        }
    }
}
