/*
 * Builds a RegistSystemGroup snapshot from an AppState without changing the state. For each pedal
 * function, the main, layer and left fields are filled one at a time from
 * state.utility.pedalState. A field is filled only when state.spec reports that the keyboard part
 * can use that function; otherwise it keeps the value of a freshly created ApplicablePart.
 * Instrument-wide values are read only when their spec check passes, and otherwise fall back to
 * false, 0L or a fromValue(0) default. Channel-based lists come from the ListTransformer, using
 * the fixed outputChannels and inputChannels, and every result is passed positionally into the
 * RegistSystemGroup constructor.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.ApplicablePart
import app.model3.EqType
import app.model3.PedalGlideSetting
import app.model3.PedalPitchBendSetting
import app.model3.PedalSoftSetting
import app.model3.PedalVolumeSetting
import app.model3.RegistSystemGroup
import app.model3.ScaleTuneBaseValue
import app.model3.ScaleTuneType
import app.model3.SoundBoostTypeValue
import app.settings7.ArabicShapingMode
import app.settings7.ArpToggle
import app.settings7.AudioEffectType
import app.settings7.AttackToggle
import app.settings7.BendRangeMode
import app.settings7.ClockRange
import app.settings7.ColumnFlag
import app.settings7.ControlChange2
import app.settings7.DampToggle
import app.settings7.EnabledFlag
import app.settings7.ExpressionSupport
import app.settings7.GateToggle
import app.settings7.KeyShiftSupport
import app.settings7.MinMaxSixOrOff
import app.settings7.MonoFlag
import app.settings7.NoteName2
import app.settings7.OutlineFlag
import app.settings7.PressureToggle
import app.settings7.RepeatToggle
import app.settings7.ReverbFlag
import app.settings7.ShowToggle
import app.settings7.SpacingFlag
import app.settings7.StickerFlag
import app.settings7.SwitchSupport
import app.settings7.SymbolFlag
import app.settings7.Temperament
import app.settings7.TonePreset
import app.settings7.TimestampFlag
import app.settings7.TransposeSupport
import app.settings7.Type1ConversionMode
import app.settings7.VelocitySupport
import app.settings7.VisibleFlag
import app.state.AppState
import app.state.KeyboardPart
import app.state.TextAlignment

/**
 * Callers may pass their own ListTransformer; otherwise the one from InjectorHolder is fetched
 * once, when the instance is constructed, and every later convertUnit call shares it.
 */
class PartValueBuilder(private val registPartValueMaker: ListTransformer = InjectorHolder.get().registPartValueMaker()) :
    UnitConverter {

    /**
     * Each value in the result is gated by a spec check, so the same state gives different output
     * on different models. For example, a stored masterTranspose of 5 is reported as 5 when
     * hasChorusMode is true, but as 0L when it is false.
     */
    override fun convertUnit(state: AppState): RegistSystemGroup {
        // Used only as the substitute when outputValues returns an empty list.
        val emptyPartList = emptyList<RegistPart7>()
        // Each of these objects is the empty starting point of one pedal function's chain. Every
        // step in a chain makes a copy, so these starting instances are never modified.
        val configParts = ApplicablePart()
        val chantParts = ApplicablePart()
        // Volume, soft, glide and pitch bend wrap their ApplicablePart in a setting type that
        // carries extra fields. Their chains therefore copy through applicablePart?.copy rather
        // than copying the part directly.
        var panParts = PedalVolumeSetting(ApplicablePart())
        var styleParts = ApplicablePart()
        var musicParts = ApplicablePart()
        val recordParts = ApplicablePart()
        var tempoParts = PedalSoftSetting(ApplicablePart())
        var bendingParts = PedalGlideSetting(ApplicablePart())
        var putOutParts = PedalPitchBendSetting(ApplicablePart())
        val singParts = ApplicablePart()
        var keyShiftParts = ApplicablePart()
        var modulationParts = ApplicablePart()
        var tremoloParts = ApplicablePart()
        val voiceParts = ApplicablePart()
        var instantParts = ApplicablePart()
        var kouLongParts = ApplicablePart()

        // Fallbacks for scale tune type, scale tune base note, input channel values, master EQ
        // type and sound boost type, each being whatever fromValue(0) returns. They are used only
        // when the matching spec check fails.
        val defaultScaleTuneType = ScaleTuneType.fromValue(0)
        val defaultScaleTuneValue = ScaleTuneBaseValue.fromValue(0)
        val defaultInputSoundFields = emptyList<InputSoundFields7>()
        val defaultFilterType = EqType.fromValue(0)
        val defaultTypeValue = SoundBoostTypeValue.fromValue(0)
        // Rhythm index and beat rhythm index are read together under hasDecayMode, and both become
        // 0L when it is false. The pair is split again into two consecutive constructor arguments
        // at the end.
        val metronomeRange = if (hasDecayMode(state)) {
            Pair(
                state.rhythm.rhythmIndex,
                state.metronome.beatRhythmIndex
            )
        } else {
            Pair(0L, 0L)
        }

        // 使用预构建的通道列表
        val outPutFields = registPartValueMaker.outputValues(state, outputChannels).ifEmpty { emptyPartList }

        // 仅当机型允许该键盘部分使用该踏板功能时才读取分配值
        val chordParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(state.spec, ControlChange2.Articulation1))
            // The three Articulation1 steps must stay chained so that each copy keeps the fields
            // set by the step before. Example: if Main and Left allow the pedal but Layer does
            // not, main and left come from pedalState while layer keeps the ApplicablePart
            // default.
            configParts.copy(main = state.utility.pedalState.getArticulation1().main.value) else configParts
        val chordPartsWithLayer =
            if (KeyboardPart.KeyboardLayer.isPedalAvailable(state.spec, ControlChange2.Articulation1))
                chordParts.copy(layer = state.utility.pedalState.getArticulation1().layer.value) else chordParts
        val finalChordParts =
            if (KeyboardPart.KeyboardLeft.isPedalAvailable(state.spec, ControlChange2.Articulation1))
                chordPartsWithLayer.copy(left = state.utility.pedalState.getArticulation1().left.value) else chordPartsWithLayer

        // Articulation2 follows the same main, layer, left chain, starting from chantParts.
        val mainScoreParts =
            if (KeyboardPart.KeyboardMain.isPedalAvailable(state.spec, ControlChange2.Articulation2))
                chantParts.copy(main = state.utility.pedalState.getArticulation2().main.value) else chantParts
        val layerScoreParts =
            if (KeyboardPart.KeyboardLayer.isPedalAvailable(state.spec, ControlChange2.Articulation2))
                mainScoreParts.copy(layer = state.utility.pedalState.getArticulation2().layer.value) else mainScoreParts
        val finalScoreParts = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.Articulation2
        )) layerScoreParts.copy(left = state.utility.pedalState.getArticulation2().left.value) else layerScoreParts

        // 音量部分处理
        val musicVolumeParts =
            if (KeyboardPart.KeyboardMain.isPedalAvailable(state.spec, ControlChange2.Volume)) panParts.copy(
                applicablePart = panParts.applicablePart?.copy(
                    main = state.utility.pedalState.getVolumeSetting().mainLayerLeft.main.value
                )
            ) else panParts

        // Builds on musicVolumeParts so the main value already set survives; starting again from
        // panParts would drop it.
        val musicVolumePartsWithLayer =
            if (KeyboardPart.KeyboardLayer.isPedalAvailable(state.spec, ControlChange2.Volume)) musicVolumeParts.copy(
                applicablePart = musicVolumeParts.applicablePart?.copy(
                    layer = state.utility.pedalState.getVolumeSetting().mainLayerLeft.layer.value
                )
            ) else musicVolumeParts

        // Sets the left field from mainLayerLeft.left, which completes main, layer and left for
        // volume.
        val musicVolumePartsWithMain =
            if (KeyboardPart.KeyboardLeft.isPedalAvailable(state.spec, ControlChange2.Volume)) musicVolumePartsWithLayer.copy(
                applicablePart = musicVolumePartsWithLayer.applicablePart?.copy(
                    left = state.utility.pedalState.getVolumeSetting().mainLayerLeft.left.value
                )
            ) else musicVolumePartsWithLayer

        // Style, song and mic volume are checked with isAssignable rather than isPedalAvailable.
        // Their values are written to fields of the volume setting itself, not to its
        // applicablePart.
        val stylePartsWithVolume =
            if (KeyboardPart.StyleOverall.isAssignable(state.spec, ControlChange2.Volume)) musicVolumePartsWithMain.copy(
                style = state.utility.pedalState.getVolumeSetting().style.value
            ) else musicVolumePartsWithMain

        val songPartsWithVolume =
            if (KeyboardPart.SongOverall.isAssignable(state.spec, ControlChange2.Volume)) stylePartsWithVolume.copy(
                song = state.utility.pedalState.getVolumeSetting().song.value
            ) else stylePartsWithVolume

        val micPartsWithVolume =
            if (KeyboardPart.Mic.isAssignable(state.spec, ControlChange2.Volume)) songPartsWithVolume.copy(
                mic = state.utility.pedalState.getVolumeSetting().mic.value
            ) else songPartsWithVolume
        // Carries every volume target set above: main, layer and left inside applicablePart, plus
        // style, song and mic on the setting.
        val finalPanParts = micPartsWithVolume

        // The Sustain chain uses one var, which is reassigned for layer and then finished with
        // left as finalStyleParts.
        var highFlyParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.Sustain
        )) styleParts.copy(
            main = state.utility.pedalState.getSustainSetting().main.value
        ) else styleParts

        highFlyParts = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.Sustain
        )) highFlyParts.copy(
            layer = state.utility.pedalState.getSustainSetting().layer.value
        ) else highFlyParts

        val finalStyleParts = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.Sustain
        )) highFlyParts.copy(
            left = state.utility.pedalState.getSustainSetting().left.value
        ) else highFlyParts

        // Sostenuto uses the same var-reassignment pattern, starting from musicParts.
        var keepTuneParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.Sostenuto
        )) musicParts.copy(
            main = state.utility.pedalState.getSostenuto().main.value
        ) else musicParts

        keepTuneParts = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.Sostenuto
        )) keepTuneParts.copy(
            layer = state.utility.pedalState.getSostenuto().layer.value
        ) else keepTuneParts

        val finalMusicParts = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.Sostenuto
        )) keepTuneParts.copy(
            left = state.utility.pedalState.getSostenuto().left.value
        ) else keepTuneParts

        // 柔音部分处理
        val deepParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
                state.spec,
                ControlChange2.Soft
            )
        ) tempoParts.copy(
            applicablePart = tempoParts.applicablePart?.copy(
                main = state.utility.pedalState.getSoftSetting().mainLayerLeft.main.value
            )
        ) else tempoParts

        // Starts from deepParts so the soft main value set in the step above is kept.
        val deepPartsWithLayer = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
                state.spec,
                ControlChange2.Soft
            )
        ) deepParts.copy(
            applicablePart = deepParts.applicablePart?.copy(
                layer = state.utility.pedalState.getSoftSetting().mainLayerLeft.layer.value
            )
        ) else deepParts

        // Adds the soft left value, completing main, layer and left for the soft setting.
        val deepPartsWithMain =
            if (KeyboardPart.KeyboardLeft.isPedalAvailable(state.spec, ControlChange2.Soft)) deepPartsWithLayer.copy(
                applicablePart = deepPartsWithLayer.applicablePart?.copy(
                    left = state.utility.pedalState.getSoftSetting().mainLayerLeft.left.value
                )
            ) else deepPartsWithLayer
        // The soft depth step further down starts from this value.
        var softParts = deepPartsWithMain

        // Glide follows the same three-part chain inside PedalGlideSetting, starting from
        // bendingParts.
        val upperParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
                state.spec,
                ControlChange2.Glide
            )
        ) bendingParts.copy(
            applicablePart = bendingParts.applicablePart?.copy(
                main = state.utility.pedalState.getGlideSetting().mainLayerLeft.main.value
            )
        ) else bendingParts

        val upperPartsWithLayer = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
                state.spec,
                ControlChange2.Glide
            )
        ) upperParts.copy(
            applicablePart = upperParts.applicablePart?.copy(
                layer = state.utility.pedalState.getGlideSetting().mainLayerLeft.layer.value
            )
        ) else upperParts

        // The result is extended further down with up/downs, range, on speeds and off speeds, in
        // that order.
        val upperPartsWithMain =
            if (KeyboardPart.KeyboardLeft.isPedalAvailable(state.spec, ControlChange2.Glide)) upperPartsWithLayer.copy(
                applicablePart = upperPartsWithLayer.applicablePart?.copy(
                    left = state.utility.pedalState.getGlideSetting().mainLayerLeft.left.value
                )
            ) else upperPartsWithLayer

        // Portamento writes straight into a plain ApplicablePart taken from recordParts, so no
        // wrapper copy is needed.
        var glideParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.Portamento
        )) recordParts.copy(main = state.utility.pedalState.getPortamento().main.value) else recordParts

        glideParts = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.Portamento
        )) glideParts.copy(
            layer = state.utility.pedalState.getPortamento().layer.value
        ) else glideParts
        val finalBendingParts = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.Portamento
        )) glideParts.copy(
            left = state.utility.pedalState.getPortamento().left.value
        ) else glideParts

        // Pitch bend reads through getMainLayerLeft() instead of property syntax, but follows the
        // same main, layer, left order.
        val MusicParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.PitchBend
        )
        ) putOutParts.copy(
            applicablePart = putOutParts.applicablePart?.copy(main = state.utility.pedalState.getPitchBendSetting().getMainLayerLeft().main.value)
        ) else putOutParts

        val MusicParts2 = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.PitchBend
        )
        ) MusicParts.copy(
            applicablePart = MusicParts.applicablePart?.copy(layer = state.utility.pedalState.getPitchBendSetting().getMainLayerLeft().layer.value)
        ) else MusicParts

        val chantPartsWithMain = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.PitchBend
        )
        ) MusicParts2.copy(
            applicablePart = MusicParts2.applicablePart?.copy(left = state.utility.pedalState.getPitchBendSetting().getMainLayerLeft().left.value)
        ) else MusicParts2
        // The pitch bend up/downs and range steps below extend this value.
        var recitationParts = chantPartsWithMain

        // 颤音部分处理
        val fellowParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.Modulation
        )
        ) singParts.copy(
            main = state.utility.pedalState.getModulation().main.value
        ) else singParts

        val fellowParts2 = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.Modulation
        )
        ) fellowParts.copy(
            layer = state.utility.pedalState.getModulation().layer.value
        ) else fellowParts

        val finalSingParts = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.Modulation
        )
        ) fellowParts2.copy(
            left = state.utility.pedalState.getModulation().left.value
        ) else fellowParts2

        // ModulationAlt fills its own ApplicablePart, starting from keyShiftParts.
        val pitchUpParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationAlt
        )
        ) keyShiftParts.copy(
            main = state.utility.pedalState.getModulationAlt().main.value
        ) else keyShiftParts

        val pitchUpParts2 = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationAlt
        )
        ) pitchUpParts.copy(
            layer = state.utility.pedalState.getModulationAlt().layer.value
        ) else pitchUpParts

        val finalSingParts2 = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationAlt
        )
        ) pitchUpParts2.copy(
            left = state.utility.pedalState.getModulationAlt().left.value
        ) else pitchUpParts2

        // ModulationMinus starts from modulationParts.
        val pitchUpWidthParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationMinus
        )
        ) modulationParts.copy(
            main = state.utility.pedalState.getModulationMinus().main.value
        ) else modulationParts

        val pitchUpWidthParts2 = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationMinus
        )
        ) pitchUpWidthParts.copy(
            layer = state.utility.pedalState.getModulationMinus().layer.value
        ) else pitchUpWidthParts

        val finalSingParts3 = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationMinus
        )
        ) pitchUpWidthParts2.copy(
            left = state.utility.pedalState.getModulationMinus().left.value
        ) else pitchUpWidthParts2

        // ModulationMinusAlt starts from tremoloParts.
        val pitchUpWidthParts3 = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationMinusAlt
        )
        ) tremoloParts.copy(
            main = state.utility.pedalState.getModulationMinusAlt().main.value
        ) else tremoloParts

        val pitchUpWidthParts4 = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationMinusAlt
        )
        ) pitchUpWidthParts3.copy(
            layer = state.utility.pedalState.getModulationMinusAlt().layer.value
        ) else pitchUpWidthParts3

        val finalSingParts4 = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.ModulationMinusAlt
        )
        ) pitchUpWidthParts4.copy(
            left = state.utility.pedalState.getModulationMinusAlt().left.value
        ) else pitchUpWidthParts4

        // OrganRotarySlowFast stores each part's isOn flag, not a value property.
        val repartParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.OrganRotarySlowFast
        )
        ) voiceParts.copy(
            main = state.utility.pedalState.getOrganRotarySlowFast().main.isOn
        ) else voiceParts

        val repartParts2 = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.OrganRotarySlowFast
        )
        ) repartParts.copy(
            layer = state.utility.pedalState.getOrganRotarySlowFast().layer.isOn
        ) else repartParts

        val finalVoiceParts = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.OrganRotarySlowFast
        )
        ) repartParts2.copy(
            left = state.utility.pedalState.getOrganRotarySlowFast().left.isOn
        ) else repartParts2

        // EffectVariationOnOff reads .value for each part, starting from kouLongParts.
        val chantReptParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.EffectVariationOnOff
        )
        ) kouLongParts.copy(
            main = state.utility.pedalState.getEffectVariationOnOff().main.value
        ) else kouLongParts

        val chantReptParts2 = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.EffectVariationOnOff
        )
        ) chantReptParts.copy(
            layer = state.utility.pedalState.getEffectVariationOnOff().layer.value
        ) else chantReptParts

        val finalMusicParts2 = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.EffectVariationOnOff
        )
        ) chantReptParts2.copy(
            left = state.utility.pedalState.getEffectVariationOnOff().left.value
        ) else chantReptParts2

        // VibeRotorOnOff stores isOn per part, in the same way as the rotary slow/fast chain.
        val repeatParts = if (KeyboardPart.KeyboardMain.isPedalAvailable(
            state.spec,
            ControlChange2.VibeRotorOnOff
        )
        ) instantParts.copy(
            main = state.utility.pedalState.getVibeRotorOnOff().main.isOn
        ) else instantParts

        val repeatParts2 = if (KeyboardPart.KeyboardLayer.isPedalAvailable(
            state.spec,
            ControlChange2.VibeRotorOnOff
        )
        ) repeatParts.copy(
            layer = state.utility.pedalState.getVibeRotorOnOff().layer.isOn
        ) else repeatParts

        val finalInstantParts = if (KeyboardPart.KeyboardLeft.isPedalAvailable(
            state.spec,
            ControlChange2.VibeRotorOnOff
        )
        ) repeatParts2.copy(
            left = state.utility.pedalState.getVibeRotorOnOff().left.isOn
        ) else repeatParts2

        // 其他设置
        val exceptionValue = if (hasSoloMode(state)) {
            // The pedal turn score flag; it is false whenever hasSoloMode fails.
            state.utility.pedalState.getPedalTurnScore().isOn
        } else false

        // Only depth is added here. The argument-free applicablePart?.copy() keeps the main, layer
        // and left values already set, and stays null if the part is null.
        val softAlternActivity = if (hasPortMode(state)) {
            softParts.copy(
                applicablePart = softParts.applicablePart?.copy(),
                depth = state.utility.pedalState.getSoftSetting().depth.value
            )
        } else softParts

        // The transformer builds glide up/down entries for the four output channels. An empty
        // result leaves the glide setting's existing upDowns as they were.
        val glideAlternActivity = registPartValueMaker.glideUpDowns(state, outputChannels)
        val glideAlternActivity2 = if (glideAlternActivity.isNotEmpty()) {
            upperPartsWithMain.copy(
                applicablePart = upperPartsWithMain.applicablePart?.copy(),
                upDowns = glideAlternActivity
            )
        } else upperPartsWithMain

        // Pitch bend up/downs are handled the same way as glide: they are applied only when the
        // transformer returns at least one entry.
        val pitchBendAlternActivity = registPartValueMaker.pitchBendUpDowns(state, outputChannels)
        val pitchBendAlternActivity2 = if (pitchBendAlternActivity.isNotEmpty()) {
            recitationParts.copy(
                applicablePart = recitationParts.applicablePart?.copy(),
                upDowns = pitchBendAlternActivity
            )
        } else recitationParts

        // Glide range is added only under hasKeyShiftMode. It must build on glideAlternActivity2
        // so the upDowns set just above are kept.
        val keyShiftValue = if (hasKeyShiftMode(state)) {
            glideAlternActivity2.copy(
                applicablePart = glideAlternActivity2.applicablePart?.copy(),
                range = state.utility.pedalState.getGlideSetting().range.value
            )
        } else glideAlternActivity2

        // Pitch bend range, read via getRange(), is added only under hasLoopMode. The final pitch
        // bend value, keyShiftValue2, goes into the group right after finalBendingParts.
        val keyShiftValue2 = if (hasLoopMode(state)) {
            pitchBendAlternActivity2.copy(
                applicablePart = pitchBendAlternActivity2.applicablePart?.copy(),
                range = state.utility.pedalState.getPitchBendSetting().getRange().value
            )
        } else pitchBendAlternActivity2

        // Glide on speeds extend the same glide chain, again only when the transformer returns a
        // non-empty list.
        val glideAlternActivity3 = registPartValueMaker.glideOnSpeeds(state, outputChannels)
        val inputSoundFields = if (glideAlternActivity3.isNotEmpty()) {
            keyShiftValue.copy(
                applicablePart = keyShiftValue.applicablePart?.copy(),
                onSpeeds = glideAlternActivity3
            )
        } else keyShiftValue

        // Off speeds complete the glide chain. inputSoundFields2 is the final glide value and goes
        // into the group after softAlternActivity.
        val glideAlternActivity4 = registPartValueMaker.glideOffSpeeds(state, outputChannels)
        val inputSoundFields2 = if (glideAlternActivity4.isNotEmpty()) {
            inputSoundFields.copy(
                applicablePart = inputSoundFields.applicablePart?.copy(),
                offSpeeds = glideAlternActivity4
            )
        } else inputSoundFields

        // When hasCutoffMode holds, scaleTuneType.value must be a Temperament, because any other
        // type makes the cast throw ClassCastException. toTuning then maps it to the stored value.
        val scaleTuneType = if (hasCutoffMode(state)) {
            (state.utility.scaleTuneType.value as Temperament).toTuning()
        } else defaultScaleTuneType
        // When hasTuningMode holds, scaleTuneBaseNote.value must be a NoteName2 for the cast to
        // succeed; toVoiceNote maps it.
        val scaleTuneValue = if (hasTuningMode(state)) {
            (state.utility.scaleTuneBaseNote.value as NoteName2).toVoiceNote()
        } else defaultScaleTuneValue
        // Synchro start flag, gated by hasFilterMode.
        val playValue = if (hasFilterMode(state)) {
            state.rhythm.synchroStart.isOn
        } else false
        // Metronome tempo, gated by hasVibratoMode; 0L otherwise.
        val scaleTuneLong = if (hasVibratoMode(state)) {
            state.metronome.tempo.value
        } else 0L
        // Keyboard transpose, gated by hasLfoMode.
        val floatValue = if (hasLfoMode(state)) {
            state.utility.keyboardTranspose.value
        } else 0L
        // Master transpose, gated by hasChorusMode. It is the last constructor argument.
        val tempoValue = if (hasChorusMode(state)) {
            state.utility.masterTranspose.value
        } else 0L
        // Input values are built for Mic and AuxIn; an empty list is replaced by
        // defaultInputSoundFields.
        val inputPartFields = registPartValueMaker.inputValues(state, inputChannels)
        val inputSoundFields3 = if (inputPartFields.isNotEmpty()) inputPartFields else defaultInputSoundFields

        // canWriteMic only checks that onOffSetting does not throw for this spec; after that, the
        // Mic part's on/off state is read.
        val muteValue = if (canWriteMic(state)) {
            state.part.onOff(KeyboardPart.Mic).isOn
        } else false

        // Mic reverb depth, read only when levelSetting can be resolved for the spec.
        val muteValue2 = if (canReadMicLevel(state)) {
            state.part.getReverbDepthOf(KeyboardPart.Mic).value
        } else 0L

        // Mic noise gate flag, gated by hasBalanceMode.
        val balanceValue = if (hasBalanceMode(state)) {
            state.utility.micNoiseGateOnOff.isOn
        } else false

        // Vocal harmony id, or 0L when hasTremoloMode is false.
        val clickValue = if (hasTremoloMode(state)) {
            state.utility.vocalHarmony.id
        } else 0L

        // Mic vocal harmony on/off, gated by hasMuteMode.
        val muteValue3 = if (hasMuteMode(state)) {
            state.utility.micVocalHarmonyOnOff.isOn
        } else false

        // Mic vocal effect on/off, gated by hasDelayTimeMode.
        val beatValue = if (hasDelayTimeMode(state)) {
            state.utility.micVocalEffectOnOff.isOn
        } else false

        // Lead vocal volume, gated by hasDetuneMode.
        val rhythmValue = if (hasDetuneMode(state)) {
            state.utility.leadVocalVolume.value
        } else 0L
        // Harmony volume, gated by hasPitchMode.
        val pitchValue = if (hasPitchMode(state)) {
            state.utility.harmonyVolume.value
        } else 0L

        // Recording rhythm flag, gated by hasSwellMode.
        val metronomeValue = if (hasSwellMode(state)) {
            state.rhythm.recordingRhythm.isOn
        } else false

        // Intro section flag, gated by hasTransposeMode.
        val drumValue = if (hasTransposeMode(state)) {
            state.rhythm.playIntroSection.isOn
        } else false

        // Ending section flag, gated by hasExpressionMode.
        val kickValue = if (hasExpressionMode(state)) {
            state.rhythm.playEndingSection.isOn
        } else false
        // Bass playback flag, gated by hasVelocityMode.
        val conductorStickValue = if (hasVelocityMode(state)) {
            state.rhythm.playBass.isOn
        } else false
        // Sound boost on/off, gated by hasSwitchMode.
        val chordToggleValue = if (hasSwitchMode(state)) {
            state.utility.soundBoostOnOff.isOn
        } else false
        // When hasDelayMode holds, soundBoostType.value must be an AudioEffectType for the cast to
        // succeed.
        val typeValue = if (hasDelayMode(state)) {
            (state.utility.soundBoostType.value as AudioEffectType).toValue()
        } else defaultTypeValue
        // When hasOctaveMode holds, selectedMEQ must be non-null, because the !! throws
        // NullPointerException otherwise. The id and the isEdited flag become two consecutive
        // constructor arguments.
        val octaveTypeRange = if (hasOctaveMode(state)) {
            Pair(
                state.utility.masterEq.selectedMEQ!!.id,
                state.utility.masterEq.isEdited
            )
        } else Pair("", false)

        // When hasAttackMode holds, masterEQType.value must be a TonePreset; toViewBand maps it to
        // the stored filter type.
        val filterType = if (hasAttackMode(state)) {
            (state.utility.masterEQType.value as TonePreset).toViewBand()
        } else defaultFilterType

        // The user EQ low, mid and high values are kept as first, second and third, and are passed
        // to the constructor in that same order.
        val clearLong =
            if (hasReleaseMode(state)) Triple(
                state.utility.masterEQTypeUserLow.value,
                state.utility.masterEQTypeUserMid.value,
                state.utility.masterEQTypeUserHigh.value
            ) else Triple(0L, 0L, 0L)
        // Mic id, gated by hasPanMode.
        val panValue = if (hasPanMode(state)) {
            state.utility.mic.id
        } else 0L
        // The arguments are positional, so their order must match the RegistSystemGroup
        // constructor. Some neighbours share a type, such as the Booleans muteValue3 and
        // beatValue, so a swap would still compile but would misplace data.
        return RegistSystemGroup(
            outPutFields,
            finalChordParts,
            finalScoreParts,
            finalPanParts,
            finalStyleParts,
            finalMusicParts,
            softAlternActivity,
            inputSoundFields2,
            finalBendingParts,
            keyShiftValue2,
            finalSingParts,
            finalSingParts2,
            finalSingParts3,
            finalSingParts4,
            finalMusicParts2,
            finalInstantParts,
            finalVoiceParts,
            scaleTuneType,
            scaleTuneValue,
            scaleTuneLong,
            floatValue,
            inputSoundFields3,
            muteValue,
            muteValue2,
            balanceValue,
            clickValue,
            muteValue3,
            beatValue,
            rhythmValue,
            pitchValue,
            exceptionValue,
            metronomeRange.first,
            metronomeRange.second,
            drumValue,
            kickValue,
            conductorStickValue,
            metronomeValue,
            playValue,
            octaveTypeRange.first,
            octaveTypeRange.second,
            panValue,
            chordToggleValue,
            typeValue,
            filterType,
            clearLong.first,
            clearLong.second,
            clearLong.third,
            tempoValue
        )
    }

    /**
     * Output channel order passed to outputValues and to the glide and pitch bend up/down and
     * speed calls. Property initializers run during construction, so these lists exist before
     * convertUnit can be called, even though they are declared after it.
     */
    private val outputChannels = listOf(
        TextAlignment.Right,
        TextAlignment.Center,
        TextAlignment.Left,
        TextAlignment.Aux
    )


    /**
     * Input channels passed to inputValues.
     */
    private val inputChannels = listOf(
        KeyboardPart.Mic,
        KeyboardPart.AuxIn
    )

    /**
     * Each has-check returns true unless its spec field equals the No entry, so every other entry
     * of that enum counts as supported. This one gates the mic noise gate flag.
     */
    fun hasBalanceMode(state: AppState): Boolean = state.spec.gateToggle != GateToggle.No

    /**
     * Gates the rhythm and beat rhythm index pair.
     */
    fun hasDecayMode(state: AppState): Boolean = state.spec.timestampFlag != TimestampFlag.No

    /**
     * Gates the sound boost type.
     */
    fun hasDelayMode(state: AppState): Boolean = state.spec.type1ConversionMode != Type1ConversionMode.No

    /**
     * Gates the glide range.
     */
    fun hasKeyShiftMode(state: AppState): Boolean = state.spec.keyShiftSupport != KeyShiftSupport.No

    /**
     * Gates the keyboard transpose.
     */
    fun hasLfoMode(state: AppState): Boolean = state.spec.bendRangeMode != BendRangeMode.No

    /**
     * Gates the synchro start flag.
     */
    fun hasFilterMode(state: AppState): Boolean = state.spec.monoFlag != MonoFlag.No

    /**
     * Gates the metronome tempo.
     */
    fun hasVibratoMode(state: AppState): Boolean = state.spec.clockRange != ClockRange.No

    /**
     * Gates the vocal harmony id.
     */
    fun hasTremoloMode(state: AppState): Boolean = state.spec.repeatToggle != RepeatToggle.No

    /**
     * Gates the harmony volume.
     */
    fun hasPitchMode(state: AppState): Boolean = state.spec.stickerFlag != StickerFlag.No

    /**
     * Gates the lead vocal volume.
     */
    fun hasDetuneMode(state: AppState): Boolean = state.spec.showToggle != ShowToggle.No

    /**
     * Gates the master EQ selection id and its edited flag.
     */
    fun hasOctaveMode(state: AppState): Boolean = state.spec.arpToggle != ArpToggle.No

    /**
     * Gates the master transpose.
     */
    fun hasChorusMode(state: AppState): Boolean = state.spec.minMaxSixOrOff != MinMaxSixOrOff.No

    /**
     * Gates the mic id.
     */
    fun hasPanMode(state: AppState): Boolean = state.spec.pressureToggle != PressureToggle.No

    /**
     * Support is detected by whether levelSetting throws for this spec. Its return value is
     * discarded, and any Throwable makes the check return false.
     */
    fun canReadMicLevel(state: AppState): Boolean = runCatching {
        KeyboardPart.Mic.levelSetting(state.spec)
    }.isSuccess

    /**
     * Same approach as canReadMicLevel, but using onOffSetting; it gates reading the Mic on/off
     * state.
     */
    fun canWriteMic(state: AppState): Boolean = runCatching {
        KeyboardPart.Mic.onOffSetting(state.spec)
    }.isSuccess

    /**
     * Gates the mic vocal effect flag.
     */
    fun hasDelayTimeMode(state: AppState): Boolean = state.spec.symbolFlag != SymbolFlag.No

    /**
     * Gates the mic vocal harmony flag.
     */
    fun hasMuteMode(state: AppState): Boolean = state.spec.spacingFlag != SpacingFlag.No

    /**
     * Gates the master EQ type.
     */
    fun hasAttackMode(state: AppState): Boolean = state.spec.attackToggle != AttackToggle.No

    /**
     * Gates the three user EQ values.
     */
    fun hasReleaseMode(state: AppState): Boolean = state.spec.dampToggle != DampToggle.No

    /**
     * Gates the pedal turn score flag.
     */
    fun hasSoloMode(state: AppState): Boolean = state.spec.reverbFlag != ReverbFlag.No

    /**
     * Gates the pitch bend range.
     */
    fun hasLoopMode(state: AppState): Boolean = state.spec.enabledFlag != EnabledFlag.No

    /**
     * Gates the bass playback flag.
     */
    fun hasVelocityMode(state: AppState): Boolean = state.spec.velocitySupport != VelocitySupport.No

    /**
     * Gates the ending section flag.
     */
    fun hasExpressionMode(state: AppState): Boolean = state.spec.expressionSupport != ExpressionSupport.No

    /**
     * Gates the intro section flag.
     */
    fun hasTransposeMode(state: AppState): Boolean = state.spec.transposeSupport != TransposeSupport.No

    /**
     * Gates the recording rhythm flag.
     */
    fun hasSwellMode(state: AppState): Boolean = state.spec.visibleFlag != VisibleFlag.No

    /**
     * Gates the scale tune base note.
     */
    fun hasTuningMode(state: AppState): Boolean = state.spec.outlineFlag != OutlineFlag.No

    /**
     * Gates the scale tune type.
     */
    fun hasCutoffMode(state: AppState): Boolean = state.spec.arabicShapingMode != ArabicShapingMode.No

    /**
     * Gates the soft pedal depth.
     */
    fun hasPortMode(state: AppState): Boolean = state.spec.columnFlag != ColumnFlag.No

    /**
     * Gates the sound boost on/off flag.
     */
    fun hasSwitchMode(state: AppState): Boolean = state.spec.switchSupport != SwitchSupport.No

}
