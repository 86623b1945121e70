package app.chord.select

import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.UniqueChord

/**
 * Shifts root and bass note by [interval] and spells them in [key]; a zero interval or no-chord is returned as is.
 */
fun UniqueChord.transpose(interval: Long, key: Key): UniqueChord =
        if (interval == 0L) this else if (type == ChordType.noChord) this else {
            // The chord type is kept and only root and bass move. A missing bass stays null.
            UniqueChord(
                    root = root.noteName.adding(interval).toUnique(key),
                    type = type,
                    onBass = onBass?.noteName?.adding(interval)?.toUnique(key)
            )
        }

/** The transpose under the name the chord edit use case calls it by. */
object ChordTransposer {
    fun transpose(chord: UniqueChord, interval: Long, key: Key): UniqueChord = chord.transpose(interval, key)
}
