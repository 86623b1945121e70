/*
 * Keeps the on/off state of the main, layer and left keyboard parts in step between the store and
 * the instrument, but only when the requested categories include PartKind.Voice. Each part follows
 * its own spec setting: thruMode for main, observationMode for layer and sustainMode for left.
 * ObservationOnly reads the instrument's value into the store, Yes sends the stored value to the
 * instrument, and No does nothing. The three per-part Completables are merged, so the first error
 * from any part fails the whole result.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ObservationMode
import app.settings7.SustainMode
import app.settings7.ThruMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class SyncFetchOrSendVoice(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : SectionStatus {
    override fun fetchOrSendVoice(categories: Set<PartKind>): Completable =
        Completable
            .defer {
                // A set without Voice completes at once and neither reads state nor talks to the
                // instrument.
                if (!categories.contains(PartKind.Voice)) return@defer Completable.complete()

                // State is read once at subscription, and all three branches pick their mode from
                // this same value.
                val current = store.state
                Completable.merge(
                    listOf(
                        current.fetchOrSendMain(),
                        current.fetchOrSendLayer(),
                        current.fetchOrSendLeft()
                    )
                )
            }
            .enhanceCompletable("SyncFetchOrSendVoicePartOnOffSS")

    private fun AppState.fetchOrSendLayer(): Completable =
        when (spec.observationMode) {
            // The fetched value reaches the store through dispatchUpdate, and this branch
            // completes only when that update completes.
            ObservationMode.ObservationOnly ->
                instrument
                    .fetchOnOff(KeyboardPart.KeyboardLayer)
                    .flatMapCompletable { layer ->
                        store.dispatchUpdate {
                            it.part.setOnOffState(KeyboardPart.KeyboardLayer, layer)
                        }
                    }

            // The stored layer state is sent whether it is on or off.
            ObservationMode.Yes -> instrument.sendOnOff(part.getOnOffOf(KeyboardPart.KeyboardLayer).value, KeyboardPart.KeyboardLayer, false, false)
            // No leaves both the store and the instrument untouched for this part.
            ObservationMode.No -> Completable.complete()
        }

    private fun AppState.fetchOrSendLeft(): Completable =
        when (spec.sustainMode) {
            SustainMode.ObservationOnly ->
                instrument
                    .fetchOnOff(KeyboardPart.KeyboardLeft)
                    .flatMapCompletable { left ->
                        store.dispatchUpdate {
                            it.part.setOnOffState(KeyboardPart.KeyboardLeft, left)
                        }
                    }

            // As with the layer, the stored state is sent whether it is on or off.
            SustainMode.Yes -> instrument.sendOnOff(part.getOnOffOf(KeyboardPart.KeyboardLeft).value, KeyboardPart.KeyboardLeft, false, false)
            SustainMode.No -> Completable.complete()
        }

    /**
     * Main is listed first in the merge, but merge subscribes to all three sources, so nothing
     * waits on main.
     */
    private fun AppState.fetchOrSendMain(): Completable =
        when (spec.thruMode) {
            ThruMode.ObservationOnly ->
                instrument
                    .fetchOnOff(KeyboardPart.KeyboardMain)
                    .flatMapCompletable { main ->
                        store.dispatchUpdate {
                            it.part.setOnOffState(KeyboardPart.KeyboardMain, main)
                        }
                    }

            // As with layer and left, main is sent whether it is on or off.
            ThruMode.Yes -> instrument.sendOnOff(part.getOnOffOf(KeyboardPart.KeyboardMain).value, KeyboardPart.KeyboardMain, false, false)
            ThruMode.No -> Completable.complete()
        }
}
