/*
 * Turns pedal on/off events from the MIDI control surface into writes on the store's pedal state.
 * The subscription is made once, at construction. applyControl routes each event by its assigned
 * pedal function to one apply method. That method picks a slot by keyboard part and returns the
 * store's dispatchUpdate Completable, which sets that slot to the event's onOff value. The update
 * is built inside Completable.defer and wrapped with enhanceCompletable and applyBravaLor, so the
 * routing and its AssertionError for unsupported combinations happen per event, at subscription.
 * The subscription stays in disposables until the owner disposes it.
 */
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
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * When the controller is built with no arguments, the three defaults are read from
 * InjectorHolder.injector, so the injector must be ready by then; passing instances avoids that.
 * The parameters are not kept as properties. The instrument is used only to subscribe, while store
 * and bravaLor are captured by the per-event lambda in init and stay reachable as long as that
 * subscription lives.
 */
class PedalPartController(instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
                          store: AppStore = InjectorHolder.injector.appStore(),
                          bravaLor: BravaLor = InjectorHolder.injector.bravaLor()) : ControlMarker {

    /**
     * Holds the single pedal subscription made in init. Nothing in this class disposes it, so
     * events keep being handled until the owner calls dispose or clear on this container.
     */
    val disposables = CompositeDisposable()

    /**
     * flatMapCompletable subscribes to each event's update as the event arrives, without waiting
     * for earlier updates to finish, so the order in which updates complete follows the returned
     * Completables. onErrorComplete sits after the two wrappers, so it sees errors in the form
     * they pass them on. Any other error ends the whole stream and reaches the error callback,
     * which rethrows it; no further pedal events are handled after that.
     */
    init {
        // applyControl runs inside Completable.defer. An AssertionError for an unsupported pedal
        // or part therefore fails only that one update, which is then completed without effect,
        // and this subscription goes on handling later pedal events.
        instrument.observePedalAssignPartOnOff()
            .flatMapCompletable { assign ->
                Completable.defer { applyControl(store, assign) }.enhanceCompletable("OnPedalPartOnOffUC $assign")
                    .applyBravaLor(bravaLor)
                    .onErrorComplete { it is AssertionError }
            }
            .subscribe({}, { throw it })
            .addTo(disposables)
    }

    /**
     * The when is used as a value with no else branch, so the compiler requires every
     * ControlChange2 value to be listed, and a new value fails to compile until it gets a branch
     * here. This is called only from inside Completable.defer, so anything it throws becomes that
     * one event's error.
     */
    private fun applyControl(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        return when (pedalAssignPart.pedalAssignValue) {
            // Example: an event with pedalAssignValue Articulation1, part KeyboardLayer and some
            // onOff value comes here, then goes to the KeyboardLayer branch of applyArticulation1,
            // which sets getArticulation1().layer.value to that onOff.
            ControlChange2.Articulation1 -> applyArticulation1(store, pedalAssignPart)
            ControlChange2.Articulation2 -> applyArticulation2(store, pedalAssignPart)
            // Volume is the only function that accepts the overall style, song and mic parts
            // besides the three keyboard parts; every other function routed here accepts only
            // main, layer and left.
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

            // This controller writes no pedal state for these functions. Listing them by name
            // instead of using an else keeps a new ControlChange2 value from silently landing on
            // this throw. PitchBendUp and PitchBendDown are rejected here even though PitchBend is
            // handled.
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
                // Thrown inside the deferred update, so reaching this branch skips only this
                // pedal event.
                throw AssertionError("未対応のペダル")
            }
        }
    }

    // Articulation1
    private fun applyArticulation1(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // The part is matched only when the deferred update is subscribed, so the throw below
        // happens then and not when the pedal event is emitted. Each branch returns the
        // Completable from dispatchUpdate, and the slot is assigned inside its lambda using the
        // event captured from this call.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getArticulation1().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getArticulation1().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getArticulation1().left.value = pedalAssignPart.onOff
            }
            else -> {
                // Reached for any part other than main, layer or left. The error skips only this
                // pedal event, as described at the subscription.
                throw AssertionError("未対応のpart")
            }
        }
    }

    // Articulation2
    private fun applyArticulation2(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // This has the same shape as applyArticulation1, applied to the articulation-2 setting:
        // main, layer and left each map to the slot of the same name, and any other part throws.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getArticulation2().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getArticulation2().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getArticulation2().left.value = pedalAssignPart.onOff
            }
            else -> {
                // The onErrorComplete in init turns this into a completed update with no effect,
                // as it does for every other else branch in this class.
                throw AssertionError("未対応のpart")
            }
        }
    }

    // EffectVariationOnOff
    private fun applyEffectVariationOnOff(
        store: AppStore,
        pedalAssignPart: PedalAssignPart
    ): Completable {
        // Writes the effect-variation switch for one keyboard part; as with the articulations, the
        // three slots sit directly on the setting.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getEffectVariationOnOff().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getEffectVariationOnOff().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getEffectVariationOnOff().left.value = pedalAssignPart.onOff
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
        // Unlike the articulation settings, glide keeps its per-part slots under
        // mainLayerLeft.keyboard; main, layer and left each select the slot of the same name.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getGlideSetting().mainLayerLeft.keyboard.main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getGlideSetting().mainLayerLeft.keyboard.layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getGlideSetting().mainLayerLeft.keyboard.left.value = pedalAssignPart.onOff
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
        // The four modulation methods (plain, Alt, Minus and MinusAlt) differ only in the getter
        // they call: each writes main, layer or left and rejects any other part.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulation().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulation().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulation().left.value = pedalAssignPart.onOff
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
        // Same part mapping as applyModulation, applied to the setting returned by
        // getModulationAlt().
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulationAlt().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulationAlt().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulationAlt().left.value = pedalAssignPart.onOff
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
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulationMinus().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulationMinus().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulationMinus().left.value = pedalAssignPart.onOff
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
                state.utility.pedalState.getModulationMinusAlt().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulationMinusAlt().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getModulationMinusAlt().left.value = pedalAssignPart.onOff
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
        // Writes the organ rotary slow/fast slot for the chosen keyboard part. RotarySpeedSlowFast
        // is a different ControlChange2 value; applyControl rejects it, so it never reaches this
        // method.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getOrganRotarySlowFast().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getOrganRotarySlowFast().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getOrganRotarySlowFast().left.value = pedalAssignPart.onOff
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
        // Pitch bend reaches its keyboard node through the getMainLayerLeft() getter, while glide
        // and soft read a mainLayerLeft property; the path differs, but the part handling is the
        // same.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getPitchBendSetting().getMainLayerLeft().keyboard.main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getPitchBendSetting().getMainLayerLeft().keyboard.layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getPitchBendSetting().getMainLayerLeft().keyboard.left.value = pedalAssignPart.onOff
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
        // Portamento is a separate ControlChange2 value from Glide and writes its own setting,
        // with the slots held directly on it rather than under a keyboard node.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getPortamento().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getPortamento().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getPortamento().left.value = pedalAssignPart.onOff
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
        // Soft uses the same mainLayerLeft.keyboard path as glide, whereas the sostenuto and
        // sustain methods below hold their slots directly on the setting.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getSoftSetting().mainLayerLeft.keyboard.main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getSoftSetting().mainLayerLeft.keyboard.layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getSoftSetting().mainLayerLeft.keyboard.left.value = pedalAssignPart.onOff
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
                state.utility.pedalState.getSostenuto().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getSostenuto().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getSostenuto().left.value = pedalAssignPart.onOff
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
        // Writes the per-part sustain slot. SustainSwitch is a distinct value that applyControl
        // rejects, so it never reaches this method.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getSustainSetting().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getSustainSetting().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getSustainSetting().left.value = pedalAssignPart.onOff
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
        // Vibe rotor on/off, with the same direct main, layer and left slots.
        return when (pedalAssignPart.part) {
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVibeRotorOnOff().main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVibeRotorOnOff().layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVibeRotorOnOff().left.value = pedalAssignPart.onOff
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
        // Volume reads its three keyboard slots from mainLayerLeft directly, with no keyboard node
        // in between, and adds three overall parts beyond them.
        return when(pedalAssignPart.part){
            KeyboardPart.KeyboardMain -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVolumeSetting().mainLayerLeft.main.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLayer -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVolumeSetting().mainLayerLeft.layer.value = pedalAssignPart.onOff
            }
            KeyboardPart.KeyboardLeft -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVolumeSetting().mainLayerLeft.left.value = pedalAssignPart.onOff
            }
            // Example: an event with Volume and part StyleOverall sets
            // getVolumeSetting().style.value to its onOff, while the same part with Sustain falls
            // into that method's else branch and the event is skipped.
            KeyboardPart.StyleOverall -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVolumeSetting().style.value = pedalAssignPart.onOff
            }
            KeyboardPart.SongOverall -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVolumeSetting().song.value = pedalAssignPart.onOff
            }
            // Mic is accepted only here; no other function in this class writes a mic slot.
            KeyboardPart.Mic -> store.dispatchUpdate { state ->
                state.utility.pedalState.getVolumeSetting().mic.value = pedalAssignPart.onOff
            }
            else -> {
                // Reached for any part other than the six above.
                throw AssertionError("未対応のpart")
            }
        }
    }
}

// The glide's per-part slots: MainLayerLeft holds main, layer and left itself (as the
// volume and soft settings read them), so its keyboard node is the node itself.
private val app.settings3.MainLayerLeft.keyboard: app.settings3.MainLayerLeft get() = this
