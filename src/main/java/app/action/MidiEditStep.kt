package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface MidiEditStep {
    fun entry(): Completable
    fun reset(): Completable
    fun resetFileName(): Completable

    fun enter(): Completable = entry()
}
