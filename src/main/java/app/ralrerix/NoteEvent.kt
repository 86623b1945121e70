package app.ralrerix

import com.dalratix.kotlinmusiccomponentlib.Note
import com.dalratix.kotlinmusiccomponentlib.Tempo
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class NoteEvent(
    val hand: StereoSide,
    val timing: Double,
    val type: Toggle,
    val _note: Note, // Special treatment for deepCopy
    val _tempo: Tempo, // Special treatment for deepCopy
) : DeepCopyable {
    companion object {
        /**
         * Use this instead of the constructor: it deep-copies note and tempo, so later changes to
         * the caller's objects don't reach the event.
         */
        fun create(hand: StereoSide, timing: Double, type: Toggle, note: Note, tempo: Tempo): NoteEvent {
            return NoteEvent(
                hand = hand,
                timing = timing,
                type = type,
                _note = note.deepCopy(),
                _tempo = tempo.deepCopy(),
            )
        }
    }

    /**
     * hand, timing and type are copied as they are; only _note and _tempo are deep-copied.
     */
    override fun deepCopy(): NoteEvent {
        return NoteEvent(
            hand = hand,
            timing = timing,
            type = type,
            _note = _note.deepCopy(),
            _tempo = _tempo.deepCopy(),
        )
    }

    // The note and its tempo under the names the lamp scheduler reads them by
    val note: Note
        get() = _note

    val tempo: Tempo
        get() = _tempo
}
