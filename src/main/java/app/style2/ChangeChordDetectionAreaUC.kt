package app.style2

import app.state.NameLength as ChordDetectionArea
import io.reactivex.Completable

/** Changes the keyboard area that chords are detected in. */
interface ChangeChordDetectionAreaUC {
    fun changeChordDetectionArea(value: ChordDetectionArea): Completable

    fun toggleSoundOn(): Completable
}
