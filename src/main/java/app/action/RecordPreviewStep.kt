package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface RecordPreviewStep {
    fun entry(): Completable

    fun enter(): Completable = entry()
}
