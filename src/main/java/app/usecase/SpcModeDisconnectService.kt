/*
 * From construction, watches the instrument's SPC mode on/off signal. Each time the signal is off,
 * it marks the connection as disconnected by the instrument and runs the disconnect use case, with
 * the work passed through applyBravaLor.
 */
package app.usecase

import io.reactivex.disposables.CompositeDisposable
import app.store.AppStore
import app.store.dispatchUpdate
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import io.reactivex.rxkotlin.addTo
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import usecase.DisconnectService
import io.reactivex.Completable
import io.reactivex.Observable

class SpcModeDisconnectService constructor(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    disconnectUC: DisconnectUseCase = InjectorHolder.injector.disconnectUC(),
    store: AppStore = InjectorHolder.injector.store(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : DisconnectService {

    /**
     * Holds the SPC mode subscription started in init.
     */
    private val disposables = CompositeDisposable()

    init {
        // When SPC mode turns off, mark the connection ready and disconnect on the serial queue.
        instrument.observeSpcModeOnOff()
            .concatMap {
                if (it) {
                    // An on signal maps to an empty stream that completes at once, so nothing
                    // changes.
                    Observable.empty()
                } else {
                    // The store flag is dispatched before the disconnect use case is subscribed,
                    // so the flag is already true by the time disconnect starts.
                    Completable.concat(
                        listOf(
                            dispatchUpdate(store) { it.connection.disconnectedByInstrument = true },
                            disconnectUC.execute()
                        )
                    ).applyBravaLor(bravaLor)
                        .toObservable<Any>()
                }
            }
            .subscribe()
            .addTo(disposables)
    }
}
