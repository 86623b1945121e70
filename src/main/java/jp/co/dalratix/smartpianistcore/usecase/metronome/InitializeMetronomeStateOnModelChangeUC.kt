/*
 * Declares the contract that resets metronome state, returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.metronome

import io.reactivex.Completable

interface InitializeMetronomeStateOnModelChangeUC {
    fun initialize(): Completable
}
