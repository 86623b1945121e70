/*
 * Attaches the use-case logging hooks to Completable, Observable and Single streams. Each one
 * converts the stream to an Observable and passes it to the enhancer from ServiceLocator. When the
 * locator gives none, it uses a UseCaseEnhancer whose TerminalSettings logger throws every message
 * away. The result is then turned back into the original stream type. warnIfOffThread is the
 * shared check that the hooks call.
 */
package app.rx

import app.di.ServiceLocator
import app.platform.HelpLauncher.isSupported
import app.logging.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * UseCaseスレッド外で実行されていないかをチェックする。
 */
fun warnIfOffThread(logger: Logger, ucName: String, type: String) {
    // When isSupported() returns true, the thread check is skipped entirely.
    if (isSupported()) return

    val currentThreadName = Thread.currentThread().name

    // Only thread names beginning with UseCase count as inside the use-case scheduler, so a
    // callback on "main" logs a warning.
    if (!currentThreadName.startsWith("UseCase")) {
        logger.warn(
            "⏰⏰⏰⏰⏰ ucScheduler 外で動作しています! " +
            "$ucName $type " +
            "⏰⏰⏰⏰⏰ " +
            "@ $currentThreadName",
        )
    }
}

/**
 * The Completable becomes an Observable<Unit> that emits no items, so ignoreElements only passes
 * on completion or the error.
 */
fun Completable.enhanceCompletable(name: String): Completable =
    (ServiceLocator.enhancer() ?: UseCaseEnhancer(TerminalSettings()))
        .enhance(this.toObservable<Unit>(), name)
        .ignoreElements()

/**
 * [enhanceCompletable] in the form that takes the Completable first.
 */
@JvmName("enhanceCompletableOf")
fun enhanceCompletable(completable: Completable, name: String): Completable = completable.enhanceCompletable(name)

fun <T> Observable<T>.enhanceObservable(name: String): Observable<T> =
    (ServiceLocator.enhancer() ?: UseCaseEnhancer(TerminalSettings()))
        .enhance(this, name)

/**
 * [enhanceObservable] in the form that takes the Observable first.
 */
@JvmName("enhanceObservableOf")
fun <T> enhanceObservable(observable: Observable<T>, name: String): Observable<T> = observable.enhanceObservable(name)

/**
 * A Single gives exactly one item, so singleOrError restores it unchanged, and errors pass through
 * as they are.
 */
fun <T> Single<T>.enhanceSingle(name: String): Single<T> =
    (ServiceLocator.enhancer() ?: UseCaseEnhancer(TerminalSettings()))
        .enhance(toObservable(), name)
        .singleOrError()
