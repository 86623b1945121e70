/*
 * Declares the contract for changing the metronome play status, returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.metronome

import io.reactivex.Completable

interface ChangeMetronomePlayStatusUC {
    fun changePlayStatus(newValue: Boolean): Completable
}
