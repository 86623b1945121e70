/*
 * Aliquot resonance changes by index or to default, as Completables.
 */
package usecase

import io.reactivex.Completable

interface AliquotResonanceUseCase {
    fun changeAliquotResonance(index: Long, skip: Boolean): Completable

    fun setDefaultAliquotResonance(): Completable
}
