package app.mixing

import app.state.KeyboardPart
import io.reactivex.Completable

/** Turns a part on or off. */
interface ChangePartOnOffUseCase {
    fun toggle(part: KeyboardPart): Completable
}
