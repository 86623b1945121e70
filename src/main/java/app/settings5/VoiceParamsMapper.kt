/*
 * Builds a registration voice category from a DynamicRealmObject of voice parameters, guided by an
 * AbilitySpec. Each scalar setting is read only when its supports check passes; otherwise the
 * category's default is used. A read that throws calls Preconditions.require with false and then
 * uses a fixed fallback. Per-part lists come from PartVoiceMapper and PartEventMapper and fall
 * back to the default list when empty. Some raw values are converted before use: key-off sampling
 * through LevelMapper, lid position and split point through display-size and note conversions, and
 * brightness checked against GainSteps.
 */
package app.settings5

import app.model3.RegistVoiceCategory as VoiceCategory
import app.registration.toPedalValue
import app.registration.toPitch
import app.settings7.AbilitySpec
import app.settings7.BlinkFlag
import app.settings7.DefaultIndentPreset
import app.settings7.DuplexScaleMode
import app.settings7.GlideFlag
import app.settings7.IndentFlag
import app.settings7.KeyRange
import app.settings7.LiteMode
import app.settings7.MidiNote
import app.settings7.MinMaxThreeMode
import app.settings7.NoiseGateFlag
import app.settings7.PresetToggleA
import app.settings7.ScreenState
import app.settings7.SnapFlag
import app.settings7.ToggleSettingA
import app.settings7.ToggleSettingJ2
import app.settings7.VelocityLimit
import app.state.KeyboardPart
import app.util.Preconditions
import io.realm.DynamicRealmObject

/**
 * 音色情報パース機能クラス
 */
class VoiceParamsMapper {
    /**
     * Only these two parts feed the on/off list; every other per-part list is built over
     * KeyboardPart.allParts().
     */
    private val layers: List<KeyboardPart> =
        listOf(KeyboardPart.KeyboardLayer, KeyboardPart.KeyboardLeft)

    fun buildVoice(voiceParam: DynamicRealmObject, abilitySpec: AbilitySpec): VoiceCategory {
        // An empty result is replaced with the default voice ids; a non-empty result is kept as it
        // is.
        val partVoices = PartVoiceMapper().buildPartVoices(voiceParam,KeyboardPart.allParts(),abilitySpec).let {
            it.ifEmpty { VoiceCategory.defaultValue().voiceIds }
        }

        val partOnOffs = PartEventMapper().buildBooleanItems(voiceParam, layers, abilitySpec).let {
            it.ifEmpty { VoiceCategory.defaultValue().partOnOffs }
        }

        // The four Boolean flags share one pattern: the value from f when supported, true if that
        // read throws, and the default when unsupported. For example, a liteMode of No skips the
        // read entirely.
        val vrmOnOff =
            if (supportsVrm(abilitySpec)) (runCatching { voiceParam.f("vrmOnOff") }.getOrElse { Preconditions.require(false, "想定外@Repository"); true }) else VoiceCategory.defaultValue().vrm;
        val damperResonance =
            if (supportsDamperResonance(abilitySpec)) (runCatching { voiceParam.f("damperResonanceOnOff") }.getOrElse { Preconditions.require(false, "想定外@Repository"); true }) else VoiceCategory.defaultValue().damperResonanceOnOff;
        val damperNoise =
            if (supportsDamperNoise(abilitySpec)) (runCatching { voiceParam.f("damperNoiseOnOff") }.getOrElse { Preconditions.require(false, "想定外@Repository"); true }) else VoiceCategory.defaultValue().damperNoise;
        val apv =
            if (supportsApv(abilitySpec)) (runCatching { voiceParam.f("apvOnOff") }.getOrElse { Preconditions.require(false, "想定外@Repository"); true }) else VoiceCategory.defaultValue().apv;
        // The resonance depths fall back to 5 when the k read or its toLong conversion throws,
        // while vrmRevDepth below falls back to 0.
        val vrmDamperReson =
            if (supportsDamperResonanceDepth(abilitySpec)) (runCatching { voiceParam.k("vrmDamperReson").toLong() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 5L }) else VoiceCategory.defaultValue()
                .damperResonance;
        val vrmStringReson =
            if (supportsStringResonance(abilitySpec)) (runCatching { voiceParam.k("vrmStringReson").toLong() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 5L }) else VoiceCategory.defaultValue()
                .stringResonance;
        val pianoVRMAliquoteResonance =
            if (supportsAliquoteResonance(abilitySpec)) (runCatching { voiceParam.k("pianoVRMAliquoteResonance").toLong() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 5L }) else VoiceCategory.defaultValue()
                .aliquotResonance;
        val pianoVRMBodyResonance =
            if (supportsBodyResonance(abilitySpec)) (runCatching { voiceParam.k("pianoVRMBodyResonance").toLong() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 5L }) else VoiceCategory.defaultValue()
                .bodyResonance;
        val vrmRevDepth =
            if (supportsVrmReverbDepth(abilitySpec)) (runCatching { voiceParam.k("vrmRevDepth").toLong() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 0L }) else VoiceCategory.defaultValue()
                .vrmReverbDepth;
        // In both cases, the stored value or the fallback 0 passes through mapMax80Level with the
        // spec before being widened to Long.
        val keyOffSampling =
            if (supportsKeyOffSampling(abilitySpec)) (runCatching { voiceParam.k("keyOffSampling").toInt() }.getOrElse {
                Preconditions.require(false, "想定外@Repository")
                0
            }.let { LevelMapper().mapMax80Level(it, abilitySpec).toLong() }) else VoiceCategory.defaultValue().keyOffSampling;
        // The stored Int is widened to Long, then goes through ScreenState.toDisplaySize and
        // toPedalValue; after a failed read, 0 goes through the same chain.
        val lidPosition =
            if (supportsLidPosition(abilitySpec)) runCatching { voiceParam.k("lidPosition").toInt() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 0 }
                .let { ScreenState.toDisplaySize(it.toLong()).toPedalValue() }
            else VoiceCategory.defaultValue().lidPosition;

        // When the splitpointLeft read fails, the fallback 54 is converted with NoteMapper2.toNote
        // and toPitch, the same way a stored value is.
        val splitpoint =
            if (supportsSplitpoint(abilitySpec)) runCatching { voiceParam.k("splitpointLeft").toLong() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 54L }
                .let {
                    val num = NoteMapper2.toNote(MidiNote.Companion, it)
                    num.toPitch()
                } else VoiceCategory.defaultValue().splitpointLeft;
        // Volumes, pans, reverb depths and octaves each call PartEventMapper over all parts and
        // take the matching default list when the result is empty.
        val partVolumes = PartEventMapper().buildReverbItems(voiceParam, KeyboardPart.allParts(), abilitySpec).let {
            it.ifEmpty { VoiceCategory.defaultValue().volumes }
        }
        val partPans = PartEventMapper().buildClampedVolumeItems(voiceParam, KeyboardPart.allParts(), abilitySpec).let {
            it.ifEmpty { VoiceCategory.defaultValue().pans }
        }
        val partReverbDepths = PartEventMapper().buildDepthItems(voiceParam, KeyboardPart.allParts(), abilitySpec).let {
            it.ifEmpty { VoiceCategory.defaultValue().reverbDepths }
        }

        // A value not contained in GainSteps.getSteps() is replaced by 0, and a failed read also
        // gives 0, so brightness is always a listed step or 0.
        val brightnessMain =
            if (supportsBrightness(abilitySpec)) (runCatching { voiceParam.k("brightnessMain").toInt() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 0 }
                .let { if (it in GainSteps.getSteps()) it else 0 }.toLong()) else VoiceCategory.defaultValue().brightness;

        // Unlike keyOffSampling and brightness, keyboardOctave is used as read, with no mapping or
        // range check.
        val keyboardOctave =
            if (supportsKeyboardOctave(abilitySpec)) (runCatching { voiceParam.k("keyboardOctave").toLong() }.getOrElse { Preconditions.require(false, "想定外@Repository"); 0L }) else VoiceCategory.defaultValue()
                .keyboardOctave

        val octaves = PartEventMapper().buildVolumeItems(voiceParam, KeyboardPart.allParts(), abilitySpec).let {
            it.ifEmpty { VoiceCategory.defaultValue().octaves }
        }

        // The arguments are positional, and their order differs from the order computed above, so
        // a new value must be placed by the constructor's parameter order.
        return VoiceCategory(
            keyboardOctave,
            partVoices,
            vrmOnOff,
            vrmDamperReson,
            vrmStringReson,
            vrmRevDepth,
            keyOffSampling,
            lidPosition,
            splitpoint,
            partVolumes,
            partOnOffs,
            partPans,
            partReverbDepths,
            brightnessMain,
            octaves,
            pianoVRMAliquoteResonance,
            pianoVRMBodyResonance,
            damperResonance,
            damperNoise,
            apv,
        )
    }

    /**
     * Each supports check is true for any value of its spec field other than No. The field each
     * check reads is fixed by name; for example, supportsApv reads toggleSettingA.
     */
    fun supportsApv(spec: AbilitySpec): Boolean = spec.toggleSettingA != ToggleSettingA.No

    fun supportsAliquoteResonance(spec: AbilitySpec): Boolean = spec.duplexScaleMode != DuplexScaleMode.No

    fun supportsBodyResonance(spec: AbilitySpec): Boolean = spec.snapFlag != SnapFlag.No

    fun supportsBrightness(spec: AbilitySpec): Boolean = spec.presetToggleA != PresetToggleA.No

    fun supportsDamperNoise(spec: AbilitySpec): Boolean = spec.noiseGateFlag != NoiseGateFlag.No

    fun supportsDamperResonanceDepth(spec: AbilitySpec): Boolean = spec.blinkFlag != BlinkFlag.No

    fun supportsDamperResonance(spec: AbilitySpec): Boolean = spec.glideFlag != GlideFlag.No

    fun supportsKeyOffSampling(spec: AbilitySpec): Boolean = spec.velocityLimit != VelocityLimit.No

    fun supportsKeyboardOctave(spec: AbilitySpec): Boolean = spec.minMaxThreeMode != MinMaxThreeMode.No

    fun supportsLidPosition(spec: AbilitySpec): Boolean = spec.toggleSettingJ2 != ToggleSettingJ2.No

    fun supportsSplitpoint(spec: AbilitySpec): Boolean = spec.keyRange != KeyRange.No

    fun supportsStringResonance(spec: AbilitySpec): Boolean = spec.indentFlag != IndentFlag.No

    /**
     * supportsVrm gates only vrmOnOff. The resonance depths have their own checks, so
     * vrmDamperReson can be read while vrmOnOff falls back to its default.
     */
    fun supportsVrm(spec: AbilitySpec): Boolean = spec.liteMode != LiteMode.No

    fun supportsVrmReverbDepth(spec: AbilitySpec): Boolean = spec.defaultIndentPreset != DefaultIndentPreset.No
}
