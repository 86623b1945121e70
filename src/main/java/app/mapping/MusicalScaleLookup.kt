package app.mapping

import app.mapping.MidiNoteTable.midiNoteNames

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

        // the name the chord settings builder reads the split point's note name by
        fun toNoteName(value: Long): String = textForValue(value)
    }
}
