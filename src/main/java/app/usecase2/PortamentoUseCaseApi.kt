/*
 * emit takes the KeyboardPart to act on and returns a Completable.
 */
package app.usecase2

import app.state.KeyboardPart
import io.reactivex.Completable

interface PortamentoUseCaseApi {
    fun emit(part: KeyboardPart): Completable
}
