package app.rx

import app.di.ServiceLocator
import app.platform.isSupported
import logging.Logger
import ze.b_2
import ze.k_2
import ze.q_2

/**
 * UseCaseスレッド外で実行されていないかをチェックする。
 */
fun warnIfOffThread(logger: Logger, ucName: String, type: String) {
    // When isSupported() returns true, the thread check is skipped entirely.
    if (isSupported()) return

    val currentThreadName = Thread.currentThread().name

    // Use-case threads are recognised only by the UseCase name prefix.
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
 * Each wrapper falls back to an enhancer with a silent logger when ServiceLocator returns null.
 */
fun b_2.enhanceCompletable(name: String): b_2 =
    (ServiceLocator.enhancer() ?: UseCaseEnhancer(TerminalSettings()))
        .enhance(this.M<Unit>(), ucName = name)
        .t0()

fun <T> k_2<T>.enhanceObservable(name: String): k_2<T> =
    (ServiceLocator.enhancer() ?: UseCaseEnhancer(TerminalSettings()))
        .enhance(this, name)

fun <T> q_2<T>.enhanceSingle(name: String): q_2<T> =
    (ServiceLocator.enhancer() ?: UseCaseEnhancer(TerminalSettings()))
        .enhance(H(), ucName = name)
        .K0()
