/*
 * Pairs each auto-off choice with a stored Long, and fromValue turns a stored Long back into its
 * choice.
 */
package app.settings7

enum class AutoOffTime(val value: Long) {
    Off(0L),
    _5min(5L),
    _10min(10L),
    _15min(15L),
    _30min(30L),
    _60min(60L),
    _120min(120L);

    companion object {
        fun fromValue(value: Long): AutoOffTime? {
            for (item in values()) {
                if (item.value == value) return item
            }
            // Any value without an entry, such as 45, gives null.
            return null
        }
    }
}
