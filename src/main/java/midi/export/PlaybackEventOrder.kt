package midi.export


/**
 * Orders events by tick first; only a note-on against a note-off at the same tick is
 * ordered further, by channel and then note number.
 */
class PlaybackEventOrder {
    companion object {
        private val EVENT_COMPARATOR = Comparator { a: PositionalTrackEvent, b: PositionalTrackEvent ->
            compareEvents(a, b)
        }

        fun getEventComparator() = EVENT_COMPARATOR

        private fun compareEvents(
            a: PositionalTrackEvent,
            b: PositionalTrackEvent
        ): Int {
            // a < b の時に負の値を返す
            val poc = (a.position - b.position).toInt()
            if (poc != 0) return poc
            // Any other pair at the same tick compares equal, so a stable sort keeps their
            // incoming order.
            if (a.event.noteOnOrNil(true) == null && b.event.noteOnOrNil(true) != null) return -compareEvents(b, a)
            val noteA = a.event.noteOnOrNil(true) ?: return 0
            val noteB = b.event.noteOffOrNil(true) ?: return 0
            val chc = (noteA.channel.toLong() - noteB.channel.toLong()).toInt()
            if (chc != 0) return chc
            val pic = (noteA.note.toLong() - noteB.note.toLong()).toInt()
            if (pic != 0) return pic
            return 1
        }
    }
}
