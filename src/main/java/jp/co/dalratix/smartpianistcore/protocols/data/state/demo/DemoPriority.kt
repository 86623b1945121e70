package jp.co.dalratix.smartpianistcore.protocols.data.state.demo

/**
 * Declared low to high, so ordinal comparison follows priority.
 */
enum class DemoPriority {
    low,
    mid,
    high;

    companion object {
        /** The value of that name, as the demo list and the database hold it. */
        fun fromString(value: String): DemoPriority = valueOf(value)
    }
}
