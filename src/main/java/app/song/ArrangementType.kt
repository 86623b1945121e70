package app.song

enum class ArrangementType {
    Original,
    Arrange;

    companion object {
        // The companion under the name the registration migration maps a backing type by
        val factory: Companion get() = this

        fun fromOrdinal(ordinal: Long): ArrangementType? {
            // 0 maps to Original and 1 to Arrange; other Int values give null.
            return entries.firstOrNull { it.ordinal == ordinal.toInt() }
        }
    }
}
