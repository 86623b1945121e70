/*
 * Sends the song's stream lights setting to the instrument during a Song-category sync when the
 * spec supports stream lights. Otherwise it completes without sending.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.StreamLightsSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendStreamLightsSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : SyncSendStreamLights {

    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer { buildStreamLights(categories) }.enhanceCompletable("SyncSendStreamLightsSS")
    }

    private fun buildStreamLights(categories: Set<PartKind>): Completable {
        // The category check comes before the store read, so syncs without Song return without
        // touching state.
        if (!categories.contains(PartKind.Song)) return Completable.complete()
        val appState = store.state
        if (appState.spec.streamLightsSupport != StreamLightsSupport.Yes) return Completable.complete()
        return instrument.sendStreamLights(appState.song.streamLights.value, false, false)
    }

}
