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
    // The confirm step's entry resets the file name; leaving the edit modes resets track, quantize and mix
    fun prepare(): Completable = resetFileName()
    fun exit(): Completable = reset()
}
