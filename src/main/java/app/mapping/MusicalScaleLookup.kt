package app.mapping

/**
 * Looks up the display text of a musical scale value.
 */
abstract class MusicalScaleLookup {
    companion object {
        /**
         * Throws NullPointerException when no midiNoteNames entry has this longValue. On
         * duplicates the first match wins.
         */
        fun textForValue(value: Long): String =
            midiNoteNames.firstOrNull { it.longValue == value }!!.text
    }
}
