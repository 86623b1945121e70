/*
 * Sends the song rec pedal control setting to the instrument whenever the spec's
 * recPedalControlSupport is Yes. Unlike the category-gated syncs, createActions takes no
 * categories. The only condition is that spec value, read at subscription time.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable as enhance
import app.settings7.RecPedalControlSupport
import app.store.AppStore
import io.reactivex.Completable

class RecPedalControlSync(private val store: AppStore = injector.appStore(),
                          private val instrument: MidiControlSurface = injector.midiControlSurface()) : RecPedalControlSyncSource {
    override fun createActions(): Completable =
            Completable.defer { buildAction() }.enhance("SyncSendRecPedalControlSS")

    private fun buildAction(): Completable =
            if (store.currentState().spec.recPedalControlSupport == RecPedalControlSupport.Yes)
                instrument.setMidiSongRecPedalControl(false, false)
            else Completable.complete()
}
