/*
 * Wraps a use-case stream with logging hooks under the given use-case name. Errors are logged with
 * their full stack trace, and start and finish are logged too. Before logging, each hook calls
 * warnIfOffThread, which warns when the callback runs on a thread outside the use-case scheduler.
 * Disposal runs a hook that does nothing.
 */
package app.rx

import android.util.Log
import app.logging.Logger
import io.reactivex.Observable

class UseCaseEnhancer(private val logger: Logger) : Transformer {

    override fun <T> enhance(process: Observable<T>, ucName: String): Observable<T> =
        process
            .doOnError {
                warnIfOffThread(logger, ucName, "onError")
                // The error is logged at info level, not warn, with the whole stack trace as one
                // string.
                logger.info("💔UC-Error💔 $ucName: ${ Log.getStackTraceString(it) }")
            }
            .doOnComplete { logCompleted(logger, ucName) }
            .doOnSubscribe {
                warnIfOffThread(logger, ucName, "onSubscribe")
                logger.info("🧡UC-Start🧡 $ucName")
            }
            .doOnSubscribe { warnIfOffThread(logger, ucName, "onSubscribed") }
            .doOnDispose { onDispose() }

    companion object {
        private fun onDispose() {
            // do nothing
        }

        private fun logCompleted(logger: Logger, ucName: String) {
            warnIfOffThread(logger, ucName, "onCompleted")
            logger.info("💚UC-Finish💚 $ucName")
        }
    }
}
