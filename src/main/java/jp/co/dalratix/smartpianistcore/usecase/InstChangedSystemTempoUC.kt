/*
 * Keeps the app state's system tempo in step with tempo changes reported by the instrument, from
 * construction until finalize is called.
 */
package jp.co.dalratix.smartpianistcore.usecase

import app.core.rx.usecase.functions.SystemTempoMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class InstChangedSystemTempoUC(instrument: Instrument, appStateStore: Store<AppState>) {

    // Writes a tempo reported by the instrument into the app state's system tempo.
    class TempoUpdate(
        private val owner: InstChangedSystemTempoUC,
        private val tempo: Int
    ) : (AppState) -> AppState {
        /**
         * apply changes the given state in place and returns that same instance.
         */
        override fun invoke(state: AppState) = state.apply {
            systemState.tempo = tempo
        }
    }

    private val disposables = CompositeDisposable()

    init {
        // Each tempo change goes through SystemTempoMapper with the store and this object, and the
        // subscription is held in disposables.
        instrument.onSystemTempoChanged().flatMap(SystemTempoMapper(appStateStore, this))
            .subscribe().addTo(disposables)
    }

    fun finalize() {
        disposables.takeUnless { it.isDisposed }?.dispose()
    }
}
