package app.settings7

/** Sign with its stored value */
enum class Sign(val value: Long) {
    Minus(0),
    Plus(1);

    companion object {
        /**
         * Null for any raw value other than 0 or 1.
         */
        fun fromValue(raw: Long) = values().find{ it.value == raw }
    }
}
