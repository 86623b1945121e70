/*
 * Audio and MIDI track kinds; `opposite` flips between them, and `fromOrdinal` decodes a stored
 * Long.
 */
package app.song

enum class TrackKind {
    Audio,
    MIDI,
    ;

    val opposite: TrackKind get() = when (this) {
        Audio -> MIDI
        MIDI -> Audio
    }

    companion object {

        /**
         * Compares as Long, so any value outside the ordinals gives null.
         */
        fun fromOrdinal(value: Long): TrackKind? =
            entries.firstOrNull { it.ordinal.toLong() == value }
    }
}
