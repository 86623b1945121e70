package app.style2

import io.reactivex.Completable

/** Leaves the style backing play mode. */
interface CancelStyleBackingPlayModeUseCase {
    fun cancel(): Completable
}
