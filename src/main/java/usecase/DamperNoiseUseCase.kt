/*
 * DamperNoiseUseCaseImpl implements this, sending, storing and backing up the value.
 */
package usecase

import io.reactivex.Completable

interface DamperNoiseUseCase {
    fun changeDamperNoise(value: Boolean): Completable
}
