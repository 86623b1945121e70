/*
 * Mirrors pan changes reported by the instrument into the store's mixer. Each event is a pair of a
 * part id and a pan value. concatMap handles events one at a time, in arrival order. Each event
 * becomes one store update, wrapped by enhanceCompletable and applyBravaLor. The subscription
 * starts in init and is held in disposables, and disposing that container stops listening.
 */
package app.mixing

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.keyboard.LayerMapper
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.state.AppState
import app.state.KeyboardPart
import app.midi.parameter.spPartFromId
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class PanChangeHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    store: AppStore = InjectorHolder.injector.appStore(),
    partConsideringReversal: LayerMapper = InjectorHolder.injector.layerMapper(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) : PanChangeUseCase {
    /**
     * Holds the single subscription made in init.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        instrument.onPanChange
            .concatMap { value ->
                store
                    .dispatchUpdate {
                        // The id is turned into a part and then passed through mapLayer, so the
                        // update lands on the store's part rather than the instrument's.
                        val part = partConsideringReversal
                            .mapLayer(
                                it,
                                KeyboardPart.Parts.spPartFromId(value.first)
                            )
                        // A part that fails spec validation is ignored for this event, and no
                        // store change is made.
                        if (!tryApplySpec(it, part, value.second)) {
                            return@dispatchUpdate
                        }
                        // As in the pan use case, a 0 on a song channel part first sets the pan to
                        // its range start.
                        if (KeyboardPart
                                .Parts
                                .songChannelParts()
                                .contains(
                                    part
                                ) && value
                                .second
                                .toInt() == 0
                        ) {
                            it.mixer.setPan(
                                part,
                                it.mixer.partSettings(
                                    part
                                )
                                    .range()
                                    .start
                            )
                        }
                        // Out-of-range values stop here. Any range-start write made just above is
                        // kept.
                        if (!it.mixer.partSettings(part)
                            .range()
                            .contains(
                                value
                                    .second
                            )
                        ) {
                            return@dispatchUpdate
                        }
                        it.mixer.setPan(
                            part,
                            value
                                .second
                        )
                    }
                    .enhanceCompletable(
                        "OnPanUC $value"
                    )
                    .applyBravaLor(
                        bravaLor
                    )
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(
                disposables
            )
    }

    // Returns false when the state's spec can't be applied to the part
    private fun tryApplySpec(state: AppState, part: KeyboardPart, value: Long): Boolean =
        try {
            // Any Throwable from validatePan counts as failure, not only a specific exception
            // type.
            part
                .validatePan(
                    state.spec
                )
            true
        } catch (e: Throwable) {
            false
        }
}
