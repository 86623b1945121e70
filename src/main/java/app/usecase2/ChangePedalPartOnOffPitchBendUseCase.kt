/*
 * Its one action, toggle, takes a KeyboardPart and returns a Completable.
 */
package app.usecase2

import app.state.KeyboardPart
import io.reactivex.Completable

interface ChangePedalPartOnOffPitchBendUseCase {
    fun toggle(part: KeyboardPart): Completable
}
