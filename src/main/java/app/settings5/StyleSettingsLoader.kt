/*
 * Turns one stored style parameter object into a RegistStyleCategory. For each scalar field, load
 * reads the stored value, maps numeric values into the category's types, and uses a fixed value if
 * the read throws. Fresh PartEventMapper instances build the per-part lists, and loadStyleSections
 * builds the section status. The AbilitySpec extension functions at the end act as the gates load
 * checks.
 */
package app.settings5

import app.model3.PartBool
import app.model3.PartInt
import app.model3.RegistStyleCategory
import app.model3.SecChangeTimingValue
import app.model3.SectionStatusValue
import app.registration.FullLowerMapper
import app.registration.LevelMapping
import app.registration.SectionMapper
import app.registration.toPitch
import app.registration.toSecChangeTimingValue
import app.registration.toVoiceWidth
import app.settings7.AbilitySpec
import app.settings7.BarCount
import app.settings7.ChipFlag
import app.settings7.ConnectionMasterMode
import app.settings7.ConnectionPolicyAlt
import app.settings7.FingeringTypeToggle
import app.settings7.JustifyFlag
import app.settings7.MidiNote
import app.settings7.PaddingFlag
import app.settings7.PhaseToggle
import app.settings7.SaturationFlag
import app.settings7.Sensitivity
import app.settings7.SnapToggle
import app.settings7.SongSection
import app.settings7.VersionedToggleMode
import app.settings7.WidthMode
import app.state.KeyboardPart
import app.state.NameLength
import app.util.Preconditions
import io.realm.DynamicRealmObject

/**
 * Builds a RegistStyleCategory from a stored style parameter. A field is read only when the spec
 * reports its ability; otherwise the value comes from RegistStyleCategory.defaultInstance or a fixed value.
 */
class StyleSettingsLoader {

    @JvmField
    val styleTypes: List<KeyboardPart> = listOf(
        KeyboardPart.StyleOverall,
        KeyboardPart.StyleRhythm1,
        KeyboardPart.StyleRhythm2,
        KeyboardPart.StyleBass,
        KeyboardPart.StyleChord1,
        KeyboardPart.StyleChord2,
        KeyboardPart.StylePad,
        KeyboardPart.StylePhrase1,
        KeyboardPart.StylePhrase2
    )

    /**
     * Every scalar field follows one shape: the spec gate decides whether styleParam is read. A
     * thrown read calls Preconditions.check(false, ...) and, if that returns, uses a
     * field-specific fallback. This leaves the other fields unaffected.
     */
    fun load(styleParam: DynamicRealmObject, spec: AbilitySpec): RegistStyleCategory {
        val styleIdIsValid = if (spec.hasStyleSelect()) {
            try {
                // The value read here is discarded, so the flag is true exactly when reading
                // styleSelect does not throw. The same key is read again for styleId below.
                styleParam.k("styleSelect")
                true
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                false
            }
        } else {
            RegistStyleCategory.defaultInstance.styleIdIsValid
        }

        val styleId = if (spec.hasStyleSelect()) {
            try {
                styleParam.k("styleSelect")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                RegistStyleCategory.defaultInstance.styleId
            }
        } else {
            RegistStyleCategory.defaultInstance.styleId
        }

        val chordDetectionAreaOnOff = if (spec.hasChordDetectionArea()) {
            try {
                styleParam.f("chordDetectionAreaSoundOnOff")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                true
            }
        } else {
            RegistStyleCategory.defaultInstance.chordDetectionAreaOnOff
        }

        val sectionStatusValue = if (spec.hasStyleSectionSelect()) {
            loadStyleSections(styleParam)
        } else {
            RegistStyleCategory.defaultInstance.section
        }

        val autoSectionChange = if (spec.hasAutoSectionChange()) {
            val bool = try {
                styleParam.k("autoSectionChange")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                0L
            }
            // The stored number becomes a Boolean through LongFlags.isEnabled. A failed read falls
            // back to 0L before this conversion.
            LongFlags.isEnabled(bool)
        } else {
            RegistStyleCategory.defaultInstance.autoSectionChangeOnOff
        }

        val autoSectionChangeTiming = if (spec.hasSecChangeTiming()) {
            val num = try {
                styleParam.k("secChangeTiming")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                4L
            }
            // The raw number, or 4L after a failed read, is mapped with BarCount and then by
            // toSecChangeTimingValue.
            val v = PatternBars.barStyleFor(BarCount, num)
            v.toSecChangeTimingValue()
        } else {
            // Unlike the other gated fields, an unsupported spec gives
            // SecChangeTimingValue.fromValue(0), not the defaultInstance value.
            SecChangeTimingValue.fromValue(0)
        }

        val autoSectionChangeSensitivity = if (spec.hasSecChangeSensitivity()) {
            val num = try {
                styleParam.k("secChangeSensitivity")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                64L
            }
            // Uses two steps. The number, or 64L on failure, selects a Sensitivity through
            // EnumClassBitmaskReader, and LevelMapping turns that into the stored
            // autoSectionChangeSensitivity.
            val s = EnumClassBitmaskReader.valueAtMinusOne(Sensitivity, num)
            LevelMapping.toTuningLevel(s)
        } else {
            RegistStyleCategory.defaultInstance.autoSectionChangeSensitivity
        }

        val fingeringType = if (spec.hasFingeringType()) {
            val num = try {
                styleParam.k("fingeringType")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                6L
            }
            // The fingeringType key fills the chordDetectionArea field. The number, or 6L on
            // failure, is mapped with NameLength and then through FullLowerMapper.
            val external = LayerModeMapper.toLayerMode(NameLength, num)
            FullLowerMapper.toChordDetectionArea(external)
        } else {
            RegistStyleCategory.defaultInstance.chordDetectionArea
        }

        val dynamicsCntOnOff = if (spec.hasDynamicsCount()) {
            val num = try {
                styleParam.k("dynamicsCntOnOff")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                0L
            }
            // The number, or 0L on failure, is mapped with WidthMode and then by toVoiceWidth, and
            // becomes dynamicsControl.
            val external = ReverbWidthMapper.toReverbWidth(WidthMode, num)
            val t = external.toVoiceWidth()
            t
        } else {
            RegistStyleCategory.defaultInstance.dynamicsControl
        }

        val splitPoint = if (spec.hasSplitpointStyle()) {
            val num = try {
                styleParam.k("splitpointStyle")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                54L
            }
            // The stored number, or 54L on failure, is mapped by NoteMapper2 with MidiNote, then
            // by toPitch into splitpointStyle.
            val t = NoteMapper2.toNote(MidiNote, num)
            t.toPitch()
        } else {
            RegistStyleCategory.defaultInstance.splitpointStyle
        }

        // Each list comes from a new PartEventMapper that receives the spec itself, because load
        // checks no gate for the lists.
        val waveVolumes: List<PartInt> = run {
            val list = PartEventMapper().buildReverbItems(styleParam, styleTypes, spec)
            list.ifEmpty { emptyList() }
        }

        val bands: List<PartBool> = run {
            // Part on/off flags use KeyboardPart.styleParts() rather than styleTypes, so this list
            // need not cover the same parts as the other three.
            val list = PartEventMapper().buildBooleanItems(styleParam, KeyboardPart.styleParts(), spec)
            list.ifEmpty { emptyList() }
        }
        val voiceIds: List<PartInt> = run {
            val list = PartEventMapper().buildClampedVolumeItems(styleParam, styleTypes, spec)
            list.ifEmpty { emptyList() }
        }
        val volumes: List<PartInt> = run {
            val list = PartEventMapper().buildDepthItems(styleParam, styleTypes, spec)
            list.ifEmpty { emptyList() }
        }

        val synchroStartWaiting = if (spec.hasStyleSyncStart()) {
            try {
                styleParam.f("styleSyncStartOnOff")
            } catch (e: Throwable) {
                Preconditions.check(false, "想定外@Repository")
                false
            }
        } else {
            RegistStyleCategory.defaultInstance.synchroStartWaiting
        }

        // Local names differ from the parameters they fill. waveVolumes from buildReverbItems goes
        // to volumes, bands to partOnOffs, voiceIds from buildClampedVolumeItems to pans, and
        // volumes from buildDepthItems to reverbDepths.
        return RegistStyleCategory(
            autoSectionChangeOnOff = autoSectionChange,
            autoSectionChangeSensitivity = autoSectionChangeSensitivity,
            autoSectionChangeTiming = autoSectionChangeTiming,
            chordDetectionArea = fingeringType,
            chordDetectionAreaOnOff = chordDetectionAreaOnOff,
            dynamicsControl = dynamicsCntOnOff,
            splitpointStyle = splitPoint,
            styleId = styleId,
            styleIdIsValid = styleIdIsValid,
            synchroStartWaiting = synchroStartWaiting,
            section = sectionStatusValue,
            volumes = waveVolumes,
            partOnOffs = bands,
            pans = voiceIds,
            reverbDepths = volumes
        )
    }

    /**
     * Reads styleSectionSelect as comma-separated text and maps it through
     * SongSection.parseSection and SectionMapper. A null from s and a thrown read both fall back
     * to "8,1" after Preconditions.check, and split turns that text into the elements "8" and "1".
     */
    fun loadStyleSections(styleParam: DynamicRealmObject): SectionStatusValue {
        var styleSectionSelect = try {
            styleParam.s("styleSectionSelect") ?: run {
                Preconditions.check(false, "想定外@Repository")
                "8,1"
            }
        } catch (e: Throwable) {
            Preconditions.check(false, "想定外@Repository")
            "8,1"
        }
        // split keeps empty pieces, so an empty string yields one empty element. parseSection
        // receives such elements unchanged.
        val elements = styleSectionSelect.split(",")
        return SectionMapper.toPatternValue(SongSection.parseSection(elements))
    }

    /**
     * These member extensions can be called only where a StyleSettingsLoader is in scope. Each
     * returns true for any value of its single AbilitySpec property other than No. The property
     * names do not match the abilities, so chipFlag, for example, gates autoSectionChange.
     */
    fun AbilitySpec.hasAutoSectionChange(): Boolean {
        return chipFlag != ChipFlag.No
    }

    fun AbilitySpec.hasSecChangeSensitivity(): Boolean {
        return saturationFlag != SaturationFlag.No
    }

    fun AbilitySpec.hasSecChangeTiming(): Boolean {
        return snapToggle != SnapToggle.No
    }

    fun AbilitySpec.hasFingeringType(): Boolean {
        return fingeringType != FingeringTypeToggle.No
    }

    fun AbilitySpec.hasChordDetectionArea(): Boolean {
        return versionedToggleMode != VersionedToggleMode.No
    }

    fun AbilitySpec.hasDynamicsCount(): Boolean {
        return justifyFlag != JustifyFlag.No
    }

    fun AbilitySpec.hasStyleSectionSelect(): Boolean {
        return connectionMasterMode != ConnectionMasterMode.No
    }

    fun AbilitySpec.hasSplitpointStyle(): Boolean {
        return phaseToggle != PhaseToggle.No
    }

    fun AbilitySpec.hasStyleSelect(): Boolean {
        return connectionPolicyAlt != ConnectionPolicyAlt.No
    }

    fun AbilitySpec.hasStyleSyncStart(): Boolean {
        return paddingFlag != PaddingFlag.No
    }

}
