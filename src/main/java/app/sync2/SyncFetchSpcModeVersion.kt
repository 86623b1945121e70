/*
 * Reads the SPC mode version from the instrument and stores it in the connection state. Unlike the
 * category-gated syncs, it takes no arguments and runs with no condition.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.Completable

class SyncFetchSpcModeVersion(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : SpcModeVersionSync {
    private fun fetchVersion() =
        instrument
            .fetchSpcModeVersion()
            .flatMapCompletable(
                Function { spcModeVersion ->
                    store.dispatchUpdate {
                        it.connection.spcModeVersion = spcModeVersion
                    }
                },
            )

    /**
     * Deferred so that the fetch starts only on subscription, and starts again on each
     * resubscription.
     */
    override fun sync(): Completable = Completable
        .defer(::fetchVersion)
        .enhanceCompletable("SyncFetchSPCModeVersionSS")
}
