package app.model2

data class BoolValue(
    val defaultValue: Boolean,
    var value: Boolean
) {
    override fun toString(): String {
        return "BoolValue(default=$defaultValue, value=$value)"
    }

    fun isOn(): Boolean = value

    // The names the rhythm and style use cases read and write the value by.
    @get:JvmName("getIsEnabled") @set:JvmName("putIsEnabled")
    var isEnabled: Boolean
        get() = value
        set(v) { value = v }
    @set:JvmName("putEnabled")
    var enabled: Boolean
        get() = value
        set(v) { value = v }
    fun isEnabled(): Boolean = value
    fun setEnabled(v: Boolean) { value = v }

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

    @get:JvmName("getIsOn") @set:JvmName("putIsOn")
    var isOn: Boolean
        get() = value
        set(v) { value = v }

    // The value in the get/set form the part channel use case reads and writes it by
    fun get(): Boolean = value

    fun set(v: Boolean) { value = v }
    // The value in the call form the piano screen's entry reads and writes it by
    fun value(): Boolean = value
    @JvmName("assignValue") fun setValue(v: Boolean) { value = v }
    fun isAvailable(): Boolean = value
    // The value under the name the recording checks the rhythm's recording switch by
    val isMatched: Boolean
        get() = value
}
