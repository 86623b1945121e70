package app.action

import io.reactivex.Completable

/**
 * The steps of [ResetSelectionAction].
 */
interface AbRepeatRange {
    fun enter(): Completable
}
