/*
 * Models an open protobuf enum of karaoke and chord events. Seven named singletons cover values
 * 0–6, and any other wire value becomes an UnrecognizedEvent carrying that number. Equality,
 * hashing and lookup all go by the numeric value.
 */
package app.action2

import pbandk.Message

abstract class KaraokeAndChordEvent(
    override val value: Int,
    val name: String? = null
) : Message.Enum {
    /**
     * Compares only the number, so UnrecognizedEvent(2) equals ChordEvent.
     */
    override fun equals(other: Any?): Boolean = (other is KaraokeAndChordEvent) && (other.value == value)
    
    override fun hashCode(): Int = value
    
    /**
     * ChordEvent prints "KaraokeAndChordEvent.chord(value=2)"; UnrecognizedEvent(9) prints
     * "KaraokeAndChordEvent.UNRECOGNIZED(value=9)".
     */
    override fun toString(): String = "KaraokeAndChordEvent.${name ?: "UNRECOGNIZED"}(value=$value)"
    
    object UnWipedLyricEvent : KaraokeAndChordEvent(value = 1, name = "un_wiped_lyric")
    
    object WipedLyricEvent : KaraokeAndChordEvent(value = 0, name = "wiped_lyric")
    
    object ChordEvent : KaraokeAndChordEvent(value = 2, name = "chord")
    
    object NewPageEvent : KaraokeAndChordEvent(value = 3, name = "new_page")
    
    object TabEvent : KaraokeAndChordEvent(value = 4, name = "tab")
    
    object NewLineEvent : KaraokeAndChordEvent(value = 5, name = "new_line")
    
    object SpaceEvent : KaraokeAndChordEvent(value = 6, name = "space")
    
    /**
     * A new object is made per value and has no name.
     */
    class UnrecognizedEvent(value: Int) : KaraokeAndChordEvent(value = value)
    
    companion object : Message.Enum.Companion<KaraokeAndChordEvent> {
        private val knownEventsLazy: Lazy<List<KaraokeAndChordEvent>> = lazy {
            // The list is in value order, so WipedLyricEvent (0) comes before UnWipedLyricEvent
            // (1).
            listOf(
                WipedLyricEvent,
                UnWipedLyricEvent,
                ChordEvent,
                NewPageEvent,
                TabEvent,
                NewLineEvent,
                SpaceEvent
            )
        }
        
        val knownEvents: List<KaraokeAndChordEvent>
            get() = knownEventsLazy.value
        
        /**
         * Linear search: fromValue(5) gives NewLineEvent, while fromValue(-1) builds a fresh
         * UnrecognizedEvent(-1).
         */
        override fun fromValue(value: Int): KaraokeAndChordEvent = knownEvents.find { it.value == value } ?: UnrecognizedEvent(value)
    }
}
