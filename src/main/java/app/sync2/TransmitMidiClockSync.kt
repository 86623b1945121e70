/*
 * Declares one parameterless createAction operation that returns a Completable.
 */
package app.sync2

import io.reactivex.Completable

interface TransmitMidiClockSync {
    fun createAction(): Completable
}
