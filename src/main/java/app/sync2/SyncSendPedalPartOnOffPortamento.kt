/*
 * Sends the stored portamento pedal part on/off values for the main, layer and left keyboard parts
 * to the instrument when a sync covers the Other part kind and the spec marks this support Yes.
 * Each message names its target part and the Portamento pedal function. Its value comes from the
 * portamento entry of the utility pedal state. The store is only read, and no answer from the
 * instrument is written back.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.settings7.ControlChange2 as PedalFunction
import app.settings7.PedalPartOnOffPortamentoSupport
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPedalPartOnOffPortamento(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : PedalPartOnOffSync {
    private fun resolvePedalPartOnOff(categories: Set<PartKind>) =
        when {
            !categories.contains(PartKind.Other) ->
                Completable.complete()
            else -> {
                // One snapshot is taken, so all three values come from the same state even if the
                // store changes while the sync runs.
                val appState = store.currentState()
                // Completable.concat subscribes to the three sends one after another and starts
                // each only after the previous one completes. It stops at the first error, so if
                // the main send fails, the layer and left sends are never subscribed.
                when (appState.spec.pedalPartOnOffPortamento) {
                    // When supported, three portamento messages are built, one each for the main,
                    // layer and left keyboard parts. Each carries that part's own stored value.
                    // All three are gathered in one list in that order and passed to Completable.k. Any
                    // answer other than Yes builds none of them.
                    PedalPartOnOffPortamentoSupport.Yes ->
                        Completable.concat(
                            listOf(
                                instrument.sendPedalPartOnOff(
                                    value = appState.utility.pedalState.getPortamento().main.value,
                                    target = KeyboardPart.KeyboardMain,
                                    pedalFunction = PedalFunction.Portamento,
                                    initiator = false,
                                    fromStatusCard = false,
                                ),
                                instrument.sendPedalPartOnOff(
                                    value = appState.utility.pedalState.getPortamento().layer.value,
                                    target = KeyboardPart.KeyboardLayer,
                                    pedalFunction = PedalFunction.Portamento,
                                    initiator = false,
                                    fromStatusCard = false,
                                ),
                                instrument.sendPedalPartOnOff(
                                    value = appState.utility.pedalState.getPortamento().left.value,
                                    target = KeyboardPart.KeyboardLeft,
                                    pedalFunction = PedalFunction.Portamento,
                                    initiator = false,
                                    fromStatusCard = false,
                                ),
                            ),
                        )
                    else -> Completable.complete()
                }
            }
        }

    /**
     * Deferral builds the three messages at subscription time, so a resubscribe sends whatever
     * values are stored then.
     */
    override fun sync(categories: Set<PartKind>): Completable = Completable
        .defer { resolvePedalPartOnOff(categories) }
        .enhanceCompletable("SyncSendPedalPartOnOffPortamentoSS")
}
