/*
 * Declares the contract that resets rhythm state, returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import io.reactivex.Completable

interface InitializeRhythmStateOnModelChangeUC {
    fun initialize(): Completable
}
