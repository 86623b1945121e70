package app.usecase2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.state.PedalAssignPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Collaborators default to the instances from InjectorHolder, looked up when the controller is
 * constructed; passing them explicitly replaces those lookups. Constructing an instance starts
 * pedal handling at once, because the subscription is made in init.
 */
class PedalPartController(instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
                          store: AppStore = InjectorHolder.injector.appStore(),
                          bravaLor: BravaLor = InjectorHolder.injector.bravaLor()) : ControlMarker {

    /**
     * Holds the pedal subscription made in init. Disposing it stops handling of further pedal
     * events for this instance.
     */
    val disposables = CompositeDisposable()

    init {
        // applyControl runs inside the flatMapCompletable mapper. An AssertionError for an
        // unsupported pedal or part is therefore thrown there, ending the whole stream rather than
        // failing one update. The error callback rethrows it, and this subscription handles no
        // later pedal event.
        instrument.observePedalPartOnOff()
            .flatMapCompletable { assign ->
                applyControl(store, assign).enhanceCompletable("OnPedalPartOnOffUC $assign")
                    .applyBravaLor(bravaLor)
            }
            .subscribe({}, { throw it })
            .addTo(disposables)
    }

    /**
     * Maps one assignment to exactly one store update. Unsupported assignments throw
     * AssertionError synchronously, before any Completable exists, so nothing is dispatched for
     * them.
     */
    private fun applyControl(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // This when has no else branch and is used as a value, so the compiler requires every
        // ControlChange2 entry to be listed. A new entry will not compile until it is routed to a
        // handler or added to the unsupported group below.
        return when (pedalAssignPart.pedalAssignValue) {
            ControlChange2.Articulation1 -> applyArticulation1(store, pedalAssignPart)
            ControlChange2.Articulation2 -> applyArticulation2(store, pedalAssignPart)
            ControlChange2.Volume -> applyVolume(store, pedalAssignPart)
            ControlChange2.Sustain -> applySustain(store, pedalAssignPart)
            ControlChange2.Sostenuto -> applySostenuto(store, pedalAssignPart)
            ControlChange2.Soft -> applySoft(store, pedalAssignPart)
            ControlChange2.Glide-> applyGlide(store, pedalAssignPart)
            ControlChange2.Portamento -> applyPortamento(store, pedalAssignPart)
            ControlChange2.PitchBend -> applyPitchBend(store, pedalAssignPart)
            ControlChange2.Modulation -> applyModulation(store, pedalAssignPart)
            ControlChange2.ModulationMinus -> applyModulationMinus(store, pedalAssignPart)
            ControlChange2.ModulationAlt -> applyModulationAlt(store, pedalAssignPart)
            ControlChange2.ModulationMinusAlt -> applyModulationMinusAlt(store, pedalAssignPart)
            ControlChange2.EffectVariationOnOff -> applyEffectVariationOnOff(store, pedalAssignPart)
            ControlChange2.VibeRotorOnOff -> applyVibeRotorOnOff(store, pedalAssignPart)
            ControlChange2.OrganRotarySlowFast -> applyOrganRotarySlowFast(store, pedalAssignPart)

            // These assignments have no store target in this controller. They are listed by name
            // only to keep the when exhaustive, and reaching any of them throws AssertionError.
            ControlChange2.PitchBendUp,
            ControlChange2.PitchBendDown,
            ControlChange2.RotarySpeedSlowFast,
            ControlChange2.SustainSwitch,
            ControlChange2.VocalHarmonyOnOff,
            ControlChange2.StyleStartStop,
            ControlChange2.FillUp,
            ControlChange2.FillDown,
            ControlChange2.HalfBarFillIn,
            ControlChange2.ExternalScorePageMinus,
            ControlChange2.ExternalScorePagePlus -> {
                // Thrown inside the mapper of the pedal stream, so reaching this branch also ends
                // the subscription in init.
                throw AssertionError("未対応のペダル")
            }
        }
    }

    // Articulation1
    private fun applyArticulation1(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // Only the three keyboard parts are accepted; any other KeyboardPart throws
        // AssertionError. Each branch writes toggleValue() of the same assignment into one part's
        // slot, so a single event changes one part and never the other two.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.articulation1.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.articulation1.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.articulation1.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                // Reached for any part other than main, layer or left. The error ends the pedal
                // stream, as described at the subscription.
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Articulation2
    private fun applyArticulation2(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.articulation2.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.articulation2.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.articulation2.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // EffectVariationOnOff
    private fun applyEffectVariationOnOff(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // The EffectVariationOnOff assignment writes to the effectVariation controller; the
        // assignment name and the state field name differ.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.effectVariation.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.effectVariation.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.effectVariation.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Glide
    private fun applyGlide(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // Glide, like PitchBend, Soft and Volume, keeps its per-part slots under a keyboard node.
        // The other controllers hold main, layer and left directly, so the path differs when
        // adding a part.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.glide.keyboard.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.glide.keyboard.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.glide.keyboard.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Modulation
    private fun applyModulation(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.modulation.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.modulation.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.modulation.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // ModulationAlt
    private fun applyModulationAlt(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationAlt.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationAlt.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationAlt.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // ModulationMinus
    private fun applyModulationMinus(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // ModulationMinus has its own modulationMinus controller, separate from modulation. The
        // Alt variants likewise write to modulationAlt and modulationMinusAlt, so each of the four
        // assignments keeps its own per-part state.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationMinus.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationMinus.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationMinus.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // ModulationMinusAlt
    private fun applyModulationMinusAlt(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationMinusAlt.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationMinusAlt.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.modulationMinusAlt.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // OrganRotarySlowFast
    private fun applyOrganRotarySlowFast(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // The OrganRotarySlowFast assignment writes to the organRotary controller; the assignment
        // name and the state field name differ.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.organRotary.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.organRotary.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.organRotary.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // PitchBend
    private fun applyPitchBend(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.pitchBend.keyboard.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.pitchBend.keyboard.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.pitchBend.keyboard.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Portamento
    private fun applyPortamento(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.portamento.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.portamento.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.portamento.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Soft
    private fun applySoft(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.soft.keyboard.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.soft.keyboard.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.soft.keyboard.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Sostenuto
    private fun applySostenuto(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.sostenuto.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.sostenuto.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.sostenuto.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Sustain
    private fun applySustain(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.sustain.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.sustain.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.sustain.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // VibeRotorOnOff
    private fun applyVibeRotorOnOff(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // The VibeRotorOnOff assignment writes to the vibeRotor controller; the assignment name
        // and the state field name differ.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.vibeRotor.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.vibeRotor.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.vibeRotor.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Volume
    private fun applyVolume(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // Volume is the only handler that also accepts StyleOverall, SongOverall and Mic. Those
        // three write to volume.style, volume.song and volume.mic directly, with no keyboard node.
        // Any part outside these six throws.
        return when(pedalAssignPart.part){
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.controllers.volume.keyboard.main.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.controllers.volume.keyboard.layer.update(
                    pedalAssignPart.toggleValue()
                )
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.controllers.volume.keyboard.left.update(
                    pedalAssignPart.toggleValue()
                )
            }
            // StyleOverall has a single volume.style slot with no main, layer or left split, so
            // the whole style volume takes the value.
            KeyboardPart.StyleOverall -> store.dispatchUpdate { state ->
                state.utility.controllers.volume.style.update(
                    pedalAssignPart.toggleValue()
                )
            }
            // SongOverall has a single volume.song slot, so the whole song volume takes the value.
            KeyboardPart.SongOverall -> store.dispatchUpdate { state ->
                state.utility.controllers.volume.song.update(
                    pedalAssignPart.toggleValue()
                )
            }
            // Mic has a single volume.mic slot beside the keyboard and overall parts.
            KeyboardPart.Mic -> store.dispatchUpdate { state ->
                state.utility.controllers.volume.mic.update(
                    pedalAssignPart.toggleValue()
                )
            }
            else -> {
                throw AssertionError("未対応のpart")
            }
        }
    }
}
