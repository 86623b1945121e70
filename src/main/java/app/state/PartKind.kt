package app.state

enum class PartKind {
    Voice,
    Style,
    Song,
    Other;

    companion object {
        /**
         * The match is on declaration order, so reordering entries changes the mapping.
         * Out-of-range values give null.
         */
        fun fromOrdinal(value: Long): PartKind? =
            entries.firstOrNull { it.ordinal.toLong() == value }
    }
}

/** Every part kind; a new registration stores all of them. */
fun allValuesSet(): Set<PartKind> = PartKind.entries.toSet()
