package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable

interface MoveToDemoScreenForAutoStartUC {
    /**
     * Fails with noDemoList when the refreshed demo list is empty.
     */
    fun moveToDemoScreen(): Completable
}
