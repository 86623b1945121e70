/*
 * Beat counts one to nine plus Other, each carrying its Long value, with lookups that turn a raw
 * value back into a beat.
 */
package app.state

enum class BeatValue(val value: Long) {
    Beat1(1),
    Beat2(2),
    Beat3(3),
    Beat4(4),
    Beat5(5),
    Beat6(6),
    Beat7(7),
    Beat8(8),
    Beat9(9),
    Other(10);

    companion object {
        /**
         * Beats two to six in order, so index 2 is Beat4, the default that MetronomeState derives
         * its beatRhythmIndex from.
         */
        private val middleBeats: List<BeatValue> = listOf(Beat2, Beat3, Beat4, Beat5, Beat6)

        fun fromValue(value: Long): BeatValue? {
            return values().find { it.value == value }
        }

        /**
         * Values with no matching beat, such as 0 or 11, fall back to Other.
         */
        fun fromValueOrOther(value: Long): BeatValue {
            return fromValue(value) ?: Other
        }

        fun middleBeatList(): List<BeatValue> {
            return middleBeats
        }
    }
}
