package app.settings7

enum class AudioEffectType(val value: Long) {
    Off(0),
    Type1(1),
    Type2(2),
    Type3(3);

    companion object {
        /** Returns the constant with the given value, or null if none matches. */
        fun fromValue(value: Long): AudioEffectType?
        {
            for (v in AudioEffectType.values()) {
                if (v.value == value) {
                    return v
                }
            }
            // Any code outside 0..3, including negatives, yields null rather than falling back to
            // Off.
            return null
        }
    }
}
