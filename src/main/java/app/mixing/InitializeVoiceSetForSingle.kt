/*
 * Applies a voice set's stored defaults to one keyboard part. It looks up the voice currently
 * assigned to that part and fetches its voice set. Each default that belongs to the part and is
 * supported by the device spec then goes to the value updater, one after another in enum order.
 * The two flags pass through unchanged to every update.
 */
package app.mixing

import app.backup.VoiceSetValueUpdate
import app.di.InjectorHolder
import app.entity2.CnpVoice as VoiceSet
import app.rx.enhanceCompletable
import app.settings7.AbilitySpec
import app.settings7.ControllerMaxMode
import app.settings7.ControllerRangeMode
import app.settings7.LayerMinMaxMode
import app.settings7.LeftOnMode
import app.settings7.MinMaxMode
import app.settings7.PresetToggleA
import app.settings7.SustainRangeMode
import app.source.RangeRepository
import app.state.KeyboardPart
import app.store.AppStore
import io.reactivex.Completable

class InitializeVoiceSetForSingle(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val voiceSetRepo: RangeRepository = InjectorHolder.injector.voiceSetRepo(),
    private val updateStateWithVoiceSetValuesSS: VoiceSetValueUpdate = InjectorHolder.injector.updateStateWithVoiceSetValuesSS()) : VoiceSetForSingleSS {

    override fun updateVoiceSetParameters(part: KeyboardPart, updateByVoiceSetValue: Boolean, isInit: Boolean): Completable {
        return Completable.defer {
            // With no voice on the part, the call completes at once and the repository is never
            // queried.
            val voiceId = store.currentState().part.getVoiceOf(part)?.id

            if (voiceId != null) {
                voiceSetRepo.getFrom(voiceId)
                    .flatMapCompletable { voiceSet -> updateDefaults(part, voiceSet, updateByVoiceSetValue, isInit) }
            } else
                Completable.complete()
        }.enhanceCompletable("InitializeVoiceSetForSingleSS.updateVoiceSetParameters part: $part), updateByVoiceSetValue: $updateByVoiceSetValue)")
    }

    /**
     * The parameters are renamed on the way in: updateByVoiceSetValue arrives as
     * initializeByVoice, and isInit arrives as recalculate.
     */
    private fun updateDefaults(part: KeyboardPart, voiceSet: VoiceSet, initializeByVoice: Boolean, recalculate: Boolean): Completable {
        val spec = store.currentState().spec
        // Completable.concat subscribes to each update only after the previous one completes; if
        // no default applies, the list is empty and the result completes immediately. Example: for
        // KeyboardLeft only ReverbDepthLeft and PartOctaveLeft can pass, and if sustainRangeMode
        // is No only PartOctaveLeft runs.
        val updateActions = VoiceSetDefault.values()
            .mapNotNull {
                if (it.isApplicable(spec, part)) updateDefault(it, voiceSet, initializeByVoice, recalculate)
                else null
            }

        return Completable.concat(updateActions)
    }

    private fun updateDefault(setting: VoiceSetDefault, voiceSet: VoiceSet, initializeByVoice: Boolean, recalculate: Boolean): Completable {
        return when (setting) {
            // Brightness takes no part argument, and it is applicable only to the main part.
            VoiceSetDefault.BrightnessMain -> updateStateWithVoiceSetValuesSS.updateBrightness(voiceSet.brightness, initializeByVoice, recalculate)
            VoiceSetDefault.ReverbDepthMain -> updateStateWithVoiceSetValuesSS.updateReverbDepth(KeyboardPart.KeyboardMain, voiceSet.reverbDepth, initializeByVoice, recalculate)
            VoiceSetDefault.ReverbDepthLayer -> updateStateWithVoiceSetValuesSS.updateReverbDepth(KeyboardPart.KeyboardLayer, voiceSet.reverbDepth, initializeByVoice, recalculate)
            VoiceSetDefault.ReverbDepthLeft -> updateStateWithVoiceSetValuesSS.updateReverbDepth(KeyboardPart.KeyboardLeft, voiceSet.reverbDepth, initializeByVoice, recalculate)
            VoiceSetDefault.PartOctaveMain -> updateStateWithVoiceSetValuesSS.updatePartOctave(KeyboardPart.KeyboardMain, voiceSet.octave, initializeByVoice, recalculate)
            VoiceSetDefault.PartOctaveLayer -> updateStateWithVoiceSetValuesSS.updatePartOctave(KeyboardPart.KeyboardLayer, voiceSet.octave, initializeByVoice, recalculate)
            // The left part reads leftOctave, while main and layer both read octave.
            VoiceSetDefault.PartOctaveLeft -> updateStateWithVoiceSetValuesSS.updatePartOctave(KeyboardPart.KeyboardLeft, voiceSet.leftOctave, initializeByVoice, recalculate)
        }
    }

    /**
     * The declaration order here sets the order in which the updates run.
     */
    private enum class VoiceSetDefault {
        BrightnessMain,
        ReverbDepthMain,
        ReverbDepthLayer,
        ReverbDepthLeft,
        PartOctaveMain,
        PartOctaveLayer,
        PartOctaveLeft;

        fun isApplicable(spec: AbilitySpec, part: KeyboardPart): Boolean {
            // Matching on the Pair ties each default to exactly one part; any other combination
            // falls to else and is skipped.
            return when (this to part) {
                BrightnessMain to KeyboardPart.KeyboardMain -> spec.presetToggleA == PresetToggleA.Yes
                ReverbDepthMain to KeyboardPart.KeyboardMain -> spec.controllerMaxMode != ControllerMaxMode.No
                ReverbDepthLayer to KeyboardPart.KeyboardLayer -> spec.controllerRangeMode != ControllerRangeMode.No
                ReverbDepthLeft to KeyboardPart.KeyboardLeft -> spec.sustainRangeMode != SustainRangeMode.No
                PartOctaveMain to KeyboardPart.KeyboardMain -> spec.minMaxMode != MinMaxMode.No
                PartOctaveLayer to KeyboardPart.KeyboardLayer -> spec.layerMinMaxMode != LayerMinMaxMode.No
                PartOctaveLeft to KeyboardPart.KeyboardLeft -> spec.leftOnMode != LeftOnMode.No
                else -> false
            }
        }
    }
}
