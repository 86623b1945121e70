/*
 * Sends the stored aux-out volume fix mode to the instrument when a sync covers the Other part
 * kind and the spec reports support as Yes. Every other case completes at once. The store is read
 * again on each subscription.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.AuxOutVolumeFixSupport
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.VariableFixMode

class SyncSendAuxOutVolumeFix(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : AuxOutVolumeFixSync {
    private fun resolveAuxOutVolume(categories: Set<PartKind>) =
        when {
            !categories.contains(PartKind.Other) ->
                Completable.complete()
            else -> {
                val appState = store.currentState()

                // The stored value is cast to VariableFixMode. A value of another type throws
                // inside defer, so it reaches the subscriber as an error signal rather than as a
                // throw when sync is called.
                when (appState.spec.auxOutVolumeFixSupport) {
                    AuxOutVolumeFixSupport.Yes ->
                        instrument.sendAuxOutVolumeFix(
                            appState.utility.auxOutVolumeFix.value as VariableFixMode,
                            initiator = false,
                            fromStatusCard = false,
                        )
                    else -> Completable.complete()
                }
            }
        }

    override fun sync(categories: Set<PartKind>): Completable = Completable
        .defer { resolveAuxOutVolume(categories) }
        .enhanceCompletable("SyncSendAUXOutVolumeFixSS")
}
