package app.converter

import app.firmware.MidiMessageReceiver
import app.dialog.ValueProvider
import io.reactivex.Scheduler

class MidiMessageStream(
        midiMessageReceiver: MidiMessageReceiver,
        processScheduler: Scheduler,
        notifyScheduler: Scheduler
) : ValueProvider {
    /**
     * Subscription work runs on processScheduler, while items from endOperation() are delivered to
     * subscribers on notifyScheduler.
     */
    var stream = midiMessageReceiver.endOperation()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    /**
     * Returns whatever stream currently holds, without building a new chain per call.
     */
    override fun provide() = stream
}
