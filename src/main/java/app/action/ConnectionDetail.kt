package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface ConnectionDetail {
    fun buildAll(): Completable
    fun buildDeferredChannel(): Completable

    fun enter(): Completable = buildAll()
    fun exit(): Completable = buildDeferredChannel()
}
