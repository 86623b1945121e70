/*
 * Clears the song on the instrument when cancelled, but only if a connection exists and the rhythm
 * toggle setting is Yes; otherwise it completes without doing anything.
 */
package app.usecase3

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.YesNoSetting
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ClearSongOnInstrumentSS(
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument,
) : Cancelable {

    private fun clearSongIfNeeded(): CompletableSource {
        if (!store.state.connection.isConnected()) return Completable.complete()
        if (store.state.spec.rhythmToggle != YesNoSetting.Yes) return Completable.complete()
        return instrument.clearSong(useNV = false)
    }

    override fun cancel(): Completable {
        // Deferred so the connection and setting are read at subscription time, not when cancel()
        // is called.
        val completable = Completable.defer { clearSongIfNeeded() }
            .enhanceCompletable("ClearSongOnInstrumentSS clearSong")
        return completable
    }
}
