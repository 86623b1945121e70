/*
 * Builds a deferred Completable that, on subscription, sets the instrument's MIDI song record
 * start type to Normal when the spec's useNv is RecStartTypeSupport.Yes, and completes without
 * sending otherwise. Unlike the other senders, createAction takes no categories.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.RecStartTypeSupport
import app.settings7.RecordStartMode
import app.store.AppStore
import io.reactivex.Completable

class VideoPlayerPlayDecoding(
    private val store : AppStore = InjectorHolder.component().appStore(),
    private val instrument : MidiControlSurface = InjectorHolder.component().midiControlSurface(),
) : VideoPlayerPlayDecodingUC {
    override fun createAction() : Completable {
        return Completable.defer {
            if (store.state().spec.useNv == RecStartTypeSupport.Yes) {
                instrument.setMidiSongRecStartType(RecordStartMode.Normal, false)
            } else {
                Completable.complete()
            }
        }.enhanceCompletable("SyncSendRecStartTypeSS")
    }
}
