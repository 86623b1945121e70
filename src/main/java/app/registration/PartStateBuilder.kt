/*
 * Builds a GetMIDIChannelAssignedPartUC snapshot from the app state. Each style setting is copied
 * from state.style only when its gating spec flag is not No; otherwise a fixed fallback is used,
 * either a fromValue(0) default or false. The current section comes from the injected
 * ValueConverter, and the four per-part level lists come from the injected ListTransformer. Fader,
 * pan and send levels use the style-part list pmS, while keyboard levels use
 * KeyboardPart.keyboardParts. The spec-flag extension properties at the bottom of the class decide
 * which branch each field takes.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.ChangeSensitivity
import app.model3.ChordDetectionArea
import app.model3.DynamicsControlValue
import app.protocol.GetMIDIChannelAssignedPartUC
import app.model3.Pitch
import app.model3.SecChangeTimingValue
import app.model3.SectionStatusValue
import app.settings7.ChipFlag
import app.settings7.ChordAreaToggle
import app.settings7.ConnectionPolicyAlt
import app.settings7.JustifyFlag
import app.settings7.PaddingFlag
import app.settings7.PhaseToggle
import app.settings7.SaturationFlag
import app.settings7.SnapToggle
import app.settings7.VersionedToggleMode
import app.state.AppState
import app.state.KeyboardPart

class PartStateBuilder(
    private val registPartValueMaker: ListTransformer = InjectorHolder.get().listTransformer(),
    private val sectionMaker: ValueConverter = SectionSelector(),
) : TargetConverter {
    /**
     * Only reads state and never changes the store. Every field of the result is filled on each
     * call, so a spec that disables every feature still yields a complete object built entirely
     * from the fallbacks.
     */
    override fun convertTarget(state: AppState): GetMIDIChannelAssignedPartUC {
        val style = state.style

        // =========================
        // デフォルト値定義
        // =========================
        val defaultSectionCurrent: SectionStatusValue = SectionStatusValue.fromValue(0)

        // autoSectionChangeTiming
        val defaultAutoSectionChangeTiming: SecChangeTimingValue = SecChangeTimingValue.fromValue(0)

        // tuningLevel
        val defaultTuningLevel: ChangeSensitivity = ChangeSensitivity.fromValue(0)

        // chordDetectionArea
        val defaultChordDetectionArea: ChordDetectionArea = ChordDetectionArea.fromValue(0)

        // voiceWidth
        val defaultVoiceWidth: DynamicsControlValue = DynamicsControlValue.fromValue(0)

        // splitPoint
        val defaultSplitPoint: Pitch = Pitch.fromValue(0)

        val hasMix = state.hasMixSetting
        val currentStyle = style.currentStyle

        // The effective flag and the style ID share one condition: the mix spec flag is not No and
        // a current style exists. Example: hasMix true with currentStyle null gives false and ID
        // 0L.
        val isStyleEffective = hasMix && currentStyle != null

        val effectiveStyleId =
            if (hasMix && currentStyle != null) currentStyle.id
            else 0L

        // =========================
        // スタイルの設定値
        // =========================
        val syncStart =
            if (state.hasTrackSetting) state.style.synchroStartWaiting.value else false
        // The default SectionSelector returns null when the spec lacks the rhythm model; null
        // falls back to the fromValue(0) section default.
        val currentSection = sectionMaker.convertValue(state) ?: defaultSectionCurrent

        val isAutoSectionChange =
            if (state.hasRhythmSetting) state.style.autoSectionChangeOnOff.value else false

        // Each field from here down is gated by its own extension property from the bottom of the
        // class. For example, hasChordSetting gates the change timing and hasBassSetting gates the
        // tuning level, so changing one spec flag affects only the field paired with it.
        val sectionChangeTiming =
            if (state.hasChordSetting) state.style.autoSectionChangeTiming.value.toChangeTiming()
            else defaultAutoSectionChangeTiming

        val tuningLevel =
            if (state.hasBassSetting) state.style.autoSectionChangeSensitivity.value.toTuningLevel()
            else defaultTuningLevel

        val chordDetectionArea =
            if (state.hasPhraseSetting) state.style.chordDetectionArea.value.toChordDetectionArea()
            else defaultChordDetectionArea

        val voiceWidth =
            if (state.hasTempoSetting) state.style.dynamicsControl.value.toVoiceWidth()
            else defaultVoiceWidth

        val splitPoint =
            if (state.hasIntroSetting) state.style.splitpointStyle.value.toPitch()
            else defaultSplitPoint

        val isChordDetectionAreaOn =
            if (state.hasPadSetting) state.style.chordDetectionAreaOnOff.value else false

        // =========================
        // パートごとの値
        // =========================
        val faderLevels = registPartValueMaker.makeFaderLevels(state, pmS)
            .takeIf { it.isNotEmpty() } ?: emptyList()
        // Keyboard levels use this list instead of pmS, so the keyboard list and the three style
        // lists need not have the same length.
        val pmK = KeyboardPart.keyboardParts
        val keyboardLevels = registPartValueMaker.makeKeyboardLevels(state, pmK)
            .takeIf { it.isNotEmpty() } ?: emptyList()
        val panD = pmS
        val panVolumes = registPartValueMaker.makePanVolumes(state, panD)
            .takeIf { it.isNotEmpty() } ?: emptyList()
        val sendLevelParts = pmS
        val sendLevels = registPartValueMaker.makeSendLevels(state, sendLevelParts)
            .takeIf { it.isNotEmpty() } ?: emptyList()

        val source =
            GetMIDIChannelAssignedPartUC(
                isPlayingAndLearned = isStyleEffective,
                currentStyleId = effectiveStyleId,
                isSyncStartEnabled = syncStart,
                currentSectionStatusValue = currentSection,
                isAutoSectionChangeEnabled = isAutoSectionChange,
                changeTiming = sectionChangeTiming,
                tuningLevel = tuningLevel,
                chordDetectionArea = chordDetectionArea,
                voiceWidth = voiceWidth,
                splitPoint = splitPoint,
                styleParts = faderLevels,
                keyboardParts = keyboardLevels,
                styleParts2 = panVolumes,
                styleParts3 = sendLevels,
                chordDetectionAreaEnabled = isChordDetectionAreaOn
            )
        return source
    }

    /**
     * listOf keeps this order, starting with StyleOverall. Although it is declared below
     * convertTarget, it is initialized during construction, before any call can read it.
     */
    private val pmS = listOf(
        KeyboardPart.StyleOverall,
        KeyboardPart.StyleRhythm1,
        KeyboardPart.StyleRhythm2,
        KeyboardPart.StyleBass,
        KeyboardPart.StyleChord1,
        KeyboardPart.StyleChord2,
        KeyboardPart.StylePad,
        KeyboardPart.StylePhrase1,
        KeyboardPart.StylePhrase2,
    )

    /**
     * Each gate is true for every spec value other than No, so any non-No value enables its field.
     */
    private val AppState.hasRhythmSetting
        get() = spec.chipFlag != ChipFlag.No

    private val AppState.hasBassSetting
        get() = spec.saturationFlag != SaturationFlag.No

    private val AppState.hasChordSetting
        get() = spec.snapToggle != SnapToggle.No

    private val AppState.hasPhraseSetting
        get() = spec.chordAreaToggle != ChordAreaToggle.No

    private val AppState.hasPadSetting
        get() = spec.versionedToggleMode != VersionedToggleMode.No

    private val AppState.hasTempoSetting
        get() = spec.justifyFlag != JustifyFlag.No

    private val AppState.hasIntroSetting
        get() = spec.phaseToggle != PhaseToggle.No

    /**
     * Gates both isPlayingAndLearned and currentStyleId.
     */
    private val AppState.hasMixSetting
        get() = spec.connectionPolicyAlt != ConnectionPolicyAlt.No

    /**
     * Gates only isSyncStartEnabled.
     */
    private val AppState.hasTrackSetting
        get() = spec.paddingFlag != PaddingFlag.No
}
