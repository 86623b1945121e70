package app.firmware

import io.reactivex.Observable

/**
 * The MIDI input, split up: the SysEx messages, and a tick for each Timing Clock.
 */
interface MidiMessageReceiver {
    fun beginOperation(): Observable<List<UByte>>

    fun endOperation(): Observable<Unit>
}
