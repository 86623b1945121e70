/*
 * One call turns damper resonance on or off, as a Completable.
 */
package usecase

import io.reactivex.Completable

interface ChangeDamperResonanceOnOffUseCase {
    fun change(enable: Boolean): Completable
}
