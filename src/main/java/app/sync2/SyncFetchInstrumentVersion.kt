/*
 * Syncs the instrument's contents version into the store when the spec's pedalDepthOption is Yes,
 * and otherwise clears the stored version. In the Yes case the version is fetched from the
 * instrument, written to connection.instrumentContentsVersion, and then the check use case runs.
 * Any failure from the fetch, the store update or the check fails the returned Completable.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.firmware3.UseCase
import app.rx.enhanceCompletable
import app.settings7.PedalDepthOptionsProvider
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class SyncFetchInstrumentVersion(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val checkValidInstrumentContentsVersionUC: UseCase = InjectorHolder.injector.checkValidInstrumentContentsVersionUC()
) : JaldeTo {
    override fun syncInstrumentVersion(): Completable =
        Completable.defer {
            fetchVersionIfNeeded()
        }
            .enhanceCompletable("SyncFetchInstrumentVersionSS")

    private fun fetchVersionIfNeeded(): Completable =
        if (store.state.spec.pedalDepthOption == PedalDepthOptionsProvider.Yes) {
            instrument
                .fetchVersion()
                .flatMapCompletable { version ->
                    store.dispatchUpdate {
                        it.connection.instrumentContentsVersion = version
                    }
                }
                .andThen(checkValidInstrumentContentsVersionUC.execute())
        } else {
            // Unsupported: clear the stored version
            store.dispatchUpdate {
                it.connection.instrumentContentsVersion = null
            }
        }
}
