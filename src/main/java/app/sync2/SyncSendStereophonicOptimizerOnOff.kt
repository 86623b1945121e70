/*
 * Sends the stored stereophonic optimizer on/off value to the instrument when a sync covers the
 * Other part kind and the gating spec toggle is Yes. Every other case completes immediately. The
 * value is read from the utility state, and nothing comes back into the store.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.PortamentoToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendStereophonicOptimizerOnOff(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : StereophonicOptimizerSync {
    private fun resolveOnOff(categories: Set<PartKind>) =
        when {
            // A set without Other, an empty set included, never reads the store.
            !categories.contains(PartKind.Other) ->
                Completable.complete()
            else -> {
                val appState = store.currentState()
                when (appState.spec.portamentoToggle) {
                    PortamentoToggle.Yes ->
                        instrument.sendBinauralOnOff(
                            appState.utility.stereophonicOptimizerOnOff.value,
                            initiator = false,
                            fromStatusCard = false,
                        )
                    else -> Completable.complete()
                }
            }
        }

    /**
     * Deferral reads the value at subscription time rather than when sync is called.
     */
    override fun sync(categories: Set<PartKind>): Completable = Completable
        .defer { resolveOnOff(categories) }
        .enhanceCompletable("SyncSendStereophonicOptimizerOnOffSS")
}
