/*
 * Body resonance changes by index or to default, as Completables.
 */
package usecase

import io.reactivex.Completable

interface BodyResonanceUseCase {
    fun changeResonance(index: Long, offInfo: Boolean): Completable

    fun setDefaultResonance(): Completable
}
