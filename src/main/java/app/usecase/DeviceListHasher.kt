package app.usecase

import app.connection3.MIDIDevice as MidiDevice2
import io.reactivex.functions.Function

object DeviceListHasher : Function<List<MidiDevice2>, Int> {
    override fun apply(o: List<MidiDevice2>): Int {
        // A null list throws a NullPointerException.
        return hashDevices(o!!)
    }

    /**
     * List hashCode depends on element order, so [a, b] and [b, a] usually hash differently; an
     * empty list hashes to 1.
     */
    fun hashDevices(it: List<MidiDevice2>) = it.hashCode()
}
