package app.notes

import app.action2.ChordBeatState

/**
 * Only chord is cleared; all other fields keep their values.
 */
internal fun ChordBeatState.withDefaults(): ChordBeatState {
    return copy(
        chord = null
    )
}

internal fun ChordBeatState.hasChord(): Boolean {
    return chord != null
}

internal fun ChordBeatState.hasSection(): Boolean {
    return section != null
}

/** A beat that shows a chord (F) or a section (G); the chord chart keeps only these within a bar. */
internal val ChordBeatState.hasOptionalF: Boolean get() = isDisplayChord
internal val ChordBeatState.hasOptionalG: Boolean get() = isDisplaySection
