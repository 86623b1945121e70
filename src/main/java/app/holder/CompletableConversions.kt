package app.holder

import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.toCompletable() = ignoreElements()

fun <T> Single<T>.toCompletable() = ignoreElement()

/** The block as a Completable that runs it at each subscription (the model change's spec step). */
fun (() -> Unit).toCompletable(): io.reactivex.Completable = io.reactivex.Completable.fromAction(this)

/** The conversion in the call form the music library entry uses. */
object CompletableConversions {
    fun <T> toCompletable(source: Single<T>) = source.toCompletable()
}
