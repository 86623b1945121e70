/*
 * Damper resonance changes by index or to default, as Completables.
 */
package usecase

import io.reactivex.Completable

interface ChangeDamperResonanceUseCase {
    fun changeDamperResonance(index: Long, skip: Boolean): Completable

    fun setDefaultDamperResonance(): Completable
}
