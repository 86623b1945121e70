package app.firmware

import io.reactivex.Observable

/**
 * The MIDI messages that come in from the instrument.
 */
interface MidiMessageReceiver {
    /** Each system exclusive message, F0 to F7. */
    fun beginOperation(): Observable<List<UByte>>

    /** A signal for each timing clock. */
    fun endOperation(): Observable<Unit>
}
