/*
 * Switches MIDI clock transmission on at the instrument as a sync step by passing true to
 * setTransmitMIDIClock. No stored value is read: the only input is the spec's strumToggle flag,
 * checked when the deferred Completable is subscribed. Any value other than StrumToggle.Yes makes
 * the step complete without sending.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.StrumToggle
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

private fun deferTransmitMidiClock(action: TransmitMidiClockSyncAction): CompletableSource {
    if (action.store.state().spec.strumToggle != StrumToggle.Yes) return Completable.complete()
    return action.instrument.setTransmitMIDIClock(true, false)
}


class TransmitMidiClockSyncAction(
    val store: AppStore = InjectorHolder.injector.appStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : TransmitMidiClockSync {

    override fun createAction(): Completable {
        return Completable.defer { deferTransmitMidiClock(this) }.enhanceCompletable("SyncSendTransmitMIDIClockSS")
    }
}
