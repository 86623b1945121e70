/*
 * Keys each emitted list by its hashCode, so distinctUntilChanged drops lists whose hash repeats.
 */
package app.usecase

import app.connection3.MIDIDevice as MidiDevice2
import io.reactivex.functions.Function

object DeviceListHasher : Function<List<*>, Int> {
    override fun apply(o: List<*>): Int {
        return hashDevices(o!!)
    }

    fun hashDevices(it: List<*>) = it.hashCode()
}
