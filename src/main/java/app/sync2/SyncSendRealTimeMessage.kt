package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import io.reactivex.Completable

/** The sync step that has the instrument send its real-time messages (clock, start, stop). */
interface SyncSendRealTimeMessage : RealTimeMessageSync {
    fun sync(): Completable

    override fun execute(): Completable = sync()
}

/**
 * Takes no categories: the app follows the instrument's playback through these messages, so the
 * transmit switch is always set on, with no stored setting.
 */
class SyncSendRealTimeMessageImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : SyncSendRealTimeMessage {
    override fun sync(): Completable = Completable.defer {
        instrument.setRealTimeMessageTransmit(true, false)
    }.enhanceCompletable("SyncSendRealTimeMessageTransmitSS")
}
