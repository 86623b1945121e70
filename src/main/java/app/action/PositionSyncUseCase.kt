package app.action

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 *
 * @param store app store
 * @param instrument abstraction of control panel for the instrument
 */
class PositionSyncUseCase(
    private val store: AppStore = InjectorHolder.injector.getStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
) : EachKeySettingSelectNoteKeyboard {

    override fun execute(): Completable {
        // Deferred, so the connection state is read at subscription time, not when execute() is
        // called.
        return Completable.defer { syncIfConnected() }
    }

    private fun syncIfConnected(): CompletableSource {
        // When nothing is connected, this completes at once without contacting the instrument, and
        // callers see success.
        if (!store.state.connection.isConnected) {
            return Completable.complete()
        }
        // Sync the position without stopping playback.
        val processStop = false
        return instrument.setSelectKeyMode(processStop)
    }
}
