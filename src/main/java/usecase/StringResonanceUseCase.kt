/*
 * String resonance changes by index or to default, as Completables.
 */
package usecase

import io.reactivex.Completable

interface StringResonanceUseCase {
    fun changeResonance(index: Long, skipSending: Boolean): Completable

    fun setDefaultResonance(): Completable
}
