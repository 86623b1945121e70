/*
 * Pushes the stored binaural on/off value to the instrument for a sync that includes the Other
 * part kind, provided the gating spec flag is Yes. Nothing is read back from the instrument, and
 * the store is only read, never written.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.SplitToggle
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendBinauralOnOff(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : BinauralOnOffSync {
    private fun resolveBinauralOnOff(categories: Set<PartKind>) =
        when {
            // Any set without Other, including an empty one, finishes immediately without reading
            // the store.
            !categories.contains(PartKind.Other) ->
                Completable.complete()
            else -> {
                val appState = store.currentState()
                when (appState.spec.splitToggle) {
                    SplitToggle.Yes ->
                        instrument.sendBinauralOnOff(
                            appState.utility.binauralOnOff.value,
                            initiator = false,
                            fromStatusCard = false,
                        )
                    else -> Completable.complete()
                }
            }
        }

    /**
     * Deferral makes each subscription send the value stored at that moment.
     */
    override fun sync(categories: Set<PartKind>): Completable = Completable
        .defer { resolveBinauralOnOff(categories) }
        .enhanceCompletable("SyncSendBinauralOnOffSS")
}
