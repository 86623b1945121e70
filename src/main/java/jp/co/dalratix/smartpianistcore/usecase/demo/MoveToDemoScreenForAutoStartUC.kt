package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable

interface MoveToDemoScreenForAutoStartUC {
    /**
     * Fails with noDemoList when the refreshed demo list is empty.
     */
    fun moveToDemoScreen(): Completable

    /** The move under the name some callers run it. */
    fun execute(): Completable = moveToDemoScreen()
}
