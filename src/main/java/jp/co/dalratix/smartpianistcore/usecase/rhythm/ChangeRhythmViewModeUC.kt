/*
 * Declares the contract for switching the rhythm view mode, returning a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.rhythm

import io.reactivex.Completable

interface ChangeRhythmViewModeUC {
    fun changeViewMode(newValue: Boolean): Completable
}
