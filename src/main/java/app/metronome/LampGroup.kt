/*
 * A single parameterless operation whose result is an RxJava Completable.
 */
package app.metronome

interface LampGroup {
    fun initialize(): io.reactivex.Completable
}
