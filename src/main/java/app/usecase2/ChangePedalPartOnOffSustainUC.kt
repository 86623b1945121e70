/*
 * Here the KeyboardPart goes to submit, not toggle, and a Completable is returned.
 */
package app.usecase2

import app.state.KeyboardPart
import io.reactivex.Completable

interface ChangePedalPartOnOffSustainUC {
    fun submit(item: KeyboardPart): Completable
}
