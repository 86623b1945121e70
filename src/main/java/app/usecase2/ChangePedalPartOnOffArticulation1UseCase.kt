/*
 * toggle takes the KeyboardPart to act on and returns a Completable.
 */
package app.usecase2

import app.state.KeyboardPart
import io.reactivex.Completable

interface ChangePedalPartOnOffArticulation1UseCase {
    fun toggle(part: KeyboardPart): Completable
}
