/*
 * Start/stop contract; ChangeStyleStartStopUCImpl passes withPartTune = true only for its direct
 * calls.
 */
package app.style2

import io.reactivex.Completable

/** Starts and stops the style. */
interface ChangeStyleStartStopUC {
    fun start(): Completable

    fun stop(): Completable

    fun directStop(): Completable

    fun directPlayAndStop(): Completable

    fun toggle(): Completable
}
