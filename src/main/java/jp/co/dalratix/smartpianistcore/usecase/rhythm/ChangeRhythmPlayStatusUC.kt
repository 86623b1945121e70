/*
 * Declares the contract for changing the rhythm play status, returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import io.reactivex.Completable

interface ChangeRhythmPlayStatusUC {
    fun changePlayStatus(newValue: Boolean): Completable
}
