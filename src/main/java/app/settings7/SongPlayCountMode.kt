package app.settings7

enum class SongPlayCountMode(val value: Long) {
    SongPlayCountInStop(0),
    SongPlayCountInPlay(1);

    companion object {
        /** Returns the constant with the given value, or null if none matches. */
        fun fromValue(value: Long): SongPlayCountMode?
        {
            for (v in SongPlayCountMode.values()) {
                if (v.value == value) {
                    return v
                }
            }
            // Codes other than 0 and 1 give null, so callers must handle unknown values.
            return null
        }
    }
}
