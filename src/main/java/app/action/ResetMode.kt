package app.action

import io.reactivex.Completable

/**
 * The steps of [ResetModeAction].
 */
interface ResetMode {
    fun buildResetAction(): Completable
}
