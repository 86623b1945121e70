package app.holder

import io.reactivex.functions.Function
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The original error is ignored; the given exception always replaces it.
 */
infix fun Completable.replaceError(error: Exception) =
    onErrorResumeNext(Function<Throwable, CompletableSource> { Completable.error(error) })

infix fun <T> Single<T>.replaceErrorSingle(error: Exception) =
    onErrorResumeNext(Function<Throwable, SingleSource<out T>> { Single.error<T>(error) })

/**
 * The same replacement for callers that hand the Single in as an argument.
 */
object ErrorReplacements {
    fun <T> replaceErrorSingle(source: Single<T>, error: Exception): Single<T> = source.replaceErrorSingle(error)
}
