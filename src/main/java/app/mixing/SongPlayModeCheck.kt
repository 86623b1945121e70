package app.mixing

import app.state.KeyboardPart
import io.reactivex.Completable

/** Selects the part whose voice is chosen and changes the app mode to the voice selection. */
interface SongPlayModeCheck {
    fun change(part: KeyboardPart): Completable
}
