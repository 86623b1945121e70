/*
 * Disables active sensing transmission on the instrument during sync, but only when the current
 * spec reports support for it. Otherwise the sync completes without sending anything.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ActiveSensTransmitSupport
import app.store.AppStore
import io.reactivex.Completable

class SyncSendActiveSensTransmitSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface
) : SyncSendActiveSensTransmit {

    override fun sync(): Completable {
        // Deferring means the spec is read at subscription time, so each subscription sees the
        // latest store state rather than the state when sync was called.
        return Completable.defer { buildActiveSensTransmit() }.enhanceCompletable("SyncSendActiveSensTransmitSS")
    }

    private fun buildActiveSensTransmit(): Completable {
        if (store.state.spec.activeSensTransmitSupport != ActiveSensTransmitSupport.Yes) return Completable.complete()
        return instrument.setActiveSensingTransmit(false, false)
    }

}
