/*
 * Sends a keyboard part's pan to the instrument and keeps the store's mixer in step with it. Both
 * public entry points first validate the part against the state's spec. They then work out a
 * target pan value and pass it to deferPanChange. deferPanChange maps the part through the layer
 * mapper and hands the instrument command to the action chain's withBackup. setDefaultPan sends
 * nothing while the instrument is connected: it reads the instrument's current pan and writes it
 * into the store. Every chain is built inside Completable.defer, so store state is read when the
 * chain is subscribed, not when it is created.
 */
package app.mixing

import actions.ActionChain
import actions.withBackup
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.keyboard.LayerMapper
import app.rx.enhanceCompletable
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

class ChangePanUseCaseImpl(
    val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    val control: ActionChain = InjectorHolder.injector.actionChain(),
    val partConsideringReversal: LayerMapper = InjectorHolder.injector.layerMapper()
) : ChangePanUseCase {
    /**
     * Builds the send lazily. The state used for part mapping is taken at subscription. skip is
     * passed unchanged to panUpdate, whose fourth argument is always false here.
     */
    private fun deferPanChange(
        value: Long,
        part: KeyboardPart,
        skip: Boolean
    ): Completable =
        Completable
            .defer {
                // The instrument is addressed by the part after reversal
                partConsideringReversal
                    .mapPart(
                        store
                            .state,
                        part
                    )
                    .let {
                        // withBackup receives the instrument command, the new value, a reader of
                        // the part's current pan and a writer that sets a pan. The reader and
                        // writer use the unmapped part, so store entries stay keyed by the part
                        // the caller named.
                        control
                            .withBackup(
                                instrument
                                    .panUpdate(
                                        value,
                                        it,
                                        skip,
                                        false
                                    ),
                                value,
                                { state ->
                                    state.mixer.partSettings(
                                        part
                                    )
                                        .value()
                                },
                                { state, pan ->
                                    state.mixer.setPan(
                                        part,
                                        pan
                                    )
                                }
                            )
                    }
            }

    /**
     * Restores a part's pan. When disconnected it pushes the configured default; when connected it
     * adopts whatever the instrument reports.
     */
    override fun setDefaultPan(
        part: KeyboardPart
    ): Completable =
        Completable
            .defer {
                // validatePan can throw. Inside defer, that throw becomes an error on the returned
                // Completable.
                part
                    .validatePan(
                        store
                            .state
                            .spec
                    )
                if (!store
                        .state
                        .connection
                        .isConnected
                ) {
                    // Uses the part settings' defaultValue, with skip false.
                    return@defer deferPanChange(
                        store.state.mixer.partSettings(
                            part
                        )
                            .defaultValue(),
                        part,
                        false
                    )
                }
                // The instrument is queried with the mapped part, but the reply is stored under
                // the original part.
                instrument
                    .getPan(
                        partConsideringReversal
                            .mapPart(
                                store
                                    .state,
                                part
                            )
                    )
                    .flatMapCompletable { value ->
                        store
                            .dispatchUpdate {
                                // A reported 0 on a song channel part first sets the pan to the
                                // start of the part's range.
                                if (KeyboardPart
                                        .Parts
                                        .songChannelParts()
                                        .contains(
                                            part
                                        ) && value ==
                                    0L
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
                                // Out-of-range values end the update here. The earlier write is
                                // kept, so with a range starting at 1, a reported 0 leaves the pan
                                // at 1.
                                if (!it.mixer.partSettings(part)
                                    .range()
                                    .contains(
                                        value
                                    )
                                ) {
                                    return@dispatchUpdate
                                }
                                // Also reached for a song part reporting 0 when 0 lies inside the
                                // range, so the pan ends at 0.
                                it.mixer.setPan(
                                    part,
                                    value
                                )
                            }
                    }
            }
            .enhanceCompletable(
                "ChangePanUC.setDefaultPan"
            )

    /**
     * Converts a ratio into a pan value using the part's ratio settings, then sends it.
     */
    override fun changeRatio(
        ratio: Ratio,
        part: KeyboardPart,
        skip: Boolean
    ): Completable =
        Completable
            .defer {
                part
                    .validatePan(
                        store
                            .state
                            .spec
                    )
                // The value is computed from state read at subscription, just before
                // deferPanChange reads state again for mapping.
                deferPanChange(
                    store.state.mixer.partSettings(
                        part
                    )
                        .ratioSettings(
                            ratio
                        )
                        .value(),
                    part,
                    skip
                )
            }
            .enhanceCompletable(
                "ChangePanUC.changeRatio ratio $ratio, part $part, skip $skip"
            )
}
