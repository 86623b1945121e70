/*
 * Two parameterless operations, each returning an RxJava Completable that completes or fails.
 */
package app.metronome

import io.reactivex.Completable

interface MetronomeStartStopUC {
    fun start(): Completable

    fun stop(): Completable
}
