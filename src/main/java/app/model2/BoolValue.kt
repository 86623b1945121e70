package app.model2

data class BoolValue(
    val defaultValue: Boolean,
    var value: Boolean
) {
    override fun toString(): String {
        return "BoolValue(default=$defaultValue, value=$value)"
    }

    fun isOn(): Boolean = value

    companion object {
        /**
         * Shared instance whose value is mutable, so a write reaches every holder.
         */
        val EMPTY = BoolValue(defaultValue = false, value = false)

        // The states that start from empty copy it when they are built.
        val empty: BoolValue
            get() = EMPTY

        fun empty(): BoolValue = EMPTY

        fun create(): BoolValue = BoolValue(defaultValue = false, value = false)
    }

    // The switch in the call forms some use cases read and set it by
    fun setOn(on: Boolean) {
        value = on
    }

    fun enabled(): Boolean = value

    fun isEnabled(): Boolean = value

    fun setEnabled(enabled: Boolean) {
        value = enabled
    }
}
