package app.backup

import io.reactivex.Completable

/** Runs when the manual is shown. */
interface OnManualPresentedUC {
    fun present(): Completable
}
