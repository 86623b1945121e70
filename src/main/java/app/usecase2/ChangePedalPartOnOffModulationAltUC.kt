/*
 * toggle takes a KeyboardPart argument and returns its work as a Completable.
 */
package app.usecase2

import app.state.KeyboardPart
import io.reactivex.Completable

interface ChangePedalPartOnOffModulationAltUC {
    fun toggle(part: KeyboardPart): Completable
}
