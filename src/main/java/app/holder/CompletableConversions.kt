package app.holder

import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.toCompletable() = ignoreElements()

fun <T> Single<T>.toCompletable() = ignoreElement()

/** The conversion in the call form the music library entry uses. */
object CompletableConversions {
    fun <T> toCompletable(source: Single<T>) = source.toCompletable()
}
