package app.converter

import app.firmware.MidiMessageReceiver
import app.dialog.ValueProvider
import ze.p_2

class MidiMessageStream(
        midiMessageReceiver: MidiMessageReceiver,
        processScheduler: p_2,
        notifyScheduler: p_2
) : ValueProvider {
    /**
     * Built once when constructed, so every call to provide returns this same stream.
     */
    var stream = midiMessageReceiver.messageObservable()
            .S0(processScheduler)
            .B0(notifyScheduler)

    override fun provide() = stream
}
