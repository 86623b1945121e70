/*
 * Numbers the twelve pitch classes one semitone apart, from C as 0 up to B as 11, and fromValue
 * reverses that mapping.
 */
package app.settings7

enum class NoteName2(val value: Long) {
    NoteC(0L),
    NoteCSharp(1L),
    NoteD(2L),
    NoteEFlat(3L),
    NoteE(4L),
    NoteF(5L),
    NoteFSharp(6L),
    NoteG(7L),
    NoteAFlat(8L),
    NoteA(9L),
    NoteBFlat(10L),
    NoteB(11L);

    companion object {
        fun fromValue(value: Long): NoteName2? {
            for (item in values()) {
                if (item.value == value) return item
            }
            // Values are not wrapped by octave, so 12 gives null rather than NoteC.
            return null
        }
    }
}
