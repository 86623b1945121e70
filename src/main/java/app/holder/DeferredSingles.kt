/*
 * Builds a Single that calls the task again on each subscription and emits that result.
 */
package app.holder

import io.reactivex.Single

fun <T> deferSingle(task: () -> T): Single<T> {
    return Single.defer { Single.just<T>(task()) }
}

object DeferredSingles {
    fun <T> deferSingle(task: () -> T): Single<T> = app.holder.deferSingle(task)
}
