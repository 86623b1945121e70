package app.settings7

enum class WifiMode(val value: Long) {
    Infrastructure_mode(0),
    Accesspoint_mode(1);

    companion object {
        /** Returns the constant with the given value, or null if none matches. */
        fun fromValue(value: Long): WifiMode?
        {
            for (v in WifiMode.values()) {
                if (v.value == value) {
                    return v
                }
            }
            // Codes other than 0 and 1 give null, and no mode is assumed.
            return null
        }
    }
}
