/*
 * Builds one RegistSystemGroup from a DynamicRealmObject of system parameters, reading only the
 * fields that the device's AbilitySpec supports. Each has* predicate, and each
 * KeyboardPart.appliesTo check inside loadSettings, decides whether a value is read from
 * systemParam or taken from RegistSystemGroup.defaultInstance. Every direct field read is wrapped
 * in runCatching: a failing read calls Preconditions.require(false, ...) and then falls back to a
 * literal default. List-shaped settings are delegated to PartEventMapper builders, with the
 * panPositions or micSources lists as input. loadSettings keeps no state between calls, so each
 * call builds a fresh group from the given arguments.
 */
package app.settings5

import app.model3.ApplicablePart
import app.model3.PedalGlideSetting
import app.model3.PedalPitchBendSetting
import app.model3.PedalSoftSetting
import app.model3.PedalVolumeSetting
import app.model3.RegistSystemGroup
import app.model3.document
import app.model3.flags
import app.model3.folder
import app.model3.status
import app.model3.timer
import app.registration.toTuning
import app.registration.toValue
import app.registration.toVoiceNote
import app.settings7.AbilitySpec
import app.settings7.ArabicShapingMode
import app.settings7.ArpToggle
import app.settings7.AudioEffectType
import app.settings7.BendRangeMode
import app.settings7.ClockRange
import app.settings7.ColumnFlag
import app.settings7.ControlChange2
import app.settings7.EnabledFlag
import app.settings7.GateToggle
import app.settings7.GlideRangeToggle
import app.settings7.MinMaxSixOrOff
import app.settings7.MonoFlag
import app.settings7.NoteName2
import app.settings7.OutlineFlag
import app.settings7.PressureToggle
import app.settings7.RepeatToggle
import app.settings7.ReverbFlag
import app.settings7.RhythmBassToggle
import app.settings7.RhythmEndingToggle
import app.settings7.RhythmIntroToggle
import app.settings7.ShowToggle
import app.settings7.SoundBoostToggle
import app.settings7.SpacingFlag
import app.settings7.StickerFlag
import app.settings7.SymbolFlag
import app.settings7.Temperament
import app.settings7.TimestampFlag
import app.settings7.Type1ConversionMode
import app.settings7.VisibleFlag
import app.state.KeyboardPart
import app.state.TextAlignment
import app.util.Preconditions
import io.realm.DynamicRealmObject

/**
 * Holds three fixed lookup values plus a set of capability predicates and loadSettings, which
 * reads systemParam field by field and assembles the group. Nothing is mutated after construction,
 * so one instance can serve repeated loads.
 */
class SettingsLoader {
    /**
     * Ordered list of four alignments passed unchanged to every PartEventMapper builder except
     * buildReverbItems. Reordering it changes what the mapper receives for each position.
     */
    val panPositions = listOf(
        TextAlignment.Right, TextAlignment.Center,
        TextAlignment.Left, TextAlignment.Aux
    )
    /**
     * Only input list for buildReverbItems. Its result becomes the group's volumes.
     */
    val micSources = listOf(KeyboardPart.Mic, KeyboardPart.AuxIn)
    /**
     * Marker value compared against the stored master EQ id to derive meqIsEdited.
     */
    val editedKey = "_meqTypeEdited"

    // Each has* check reports whether the spec supports reading the setting.
    fun hasMicPresetType(spec: AbilitySpec) =
        spec.pressureToggle != PressureToggle.No

    /**
     * Each predicate compares one spec field against its No value. Any other value of that enum,
     * including ones added later, counts as supported.
     */
    fun hasRhythmSyncStart(spec: AbilitySpec) =
        spec.monoFlag != MonoFlag.No

    fun hasVocalHarmonyType(spec: AbilitySpec) =
        spec.repeatToggle != RepeatToggle.No

    fun hasRhythmType(spec: AbilitySpec) =
        spec.timestampFlag != TimestampFlag.No

    /**
     * Gates the glide pedal range read. The other three glide part flags are gated per keyboard
     * part instead.
     */
    fun hasGlideRange(spec: AbilitySpec) =
        spec.pedalRangeGlideAbility != GlideRangeToggle.No

    fun hasHarmLevel(spec: AbilitySpec) =
        spec.stickerFlag != StickerFlag.No

    fun hasKeyboardTranspose(spec: AbilitySpec) =
        spec.bendRangeMode != BendRangeMode.No

    fun hasLeadLevel(spec: AbilitySpec) =
        spec.showToggle != ShowToggle.No

    fun hasMasterEqType(spec: AbilitySpec) =
        spec.arpToggle != ArpToggle.No

    fun hasMasterTranspose(spec: AbilitySpec) =
        spec.minMaxSixOrOff != MinMaxSixOrOff.No

    fun hasMicNoiseGate(spec: AbilitySpec) =
        spec.gateToggle != GateToggle.No

    /**
     * Unlike the flag-comparing predicates, this one derives support from whether
     * KeyboardPart.Mic.checkSpecAbility returns normally. Any Exception it throws is swallowed and
     * yields false.
     */
    fun hasMicOnOff(spec: AbilitySpec) =
        try {
            // Called only for its possible exception; a return value, if any, is ignored.
            KeyboardPart.Mic.checkSpecAbility(spec)
            true
        } catch (e: Exception) {
            false
        }

    /**
     * Same exception-to-false pattern as hasMicOnOff, but through checkPartAbility. Mic on/off and
     * mic reverb depth can therefore differ in support for the same spec.
     */
    fun hasMicRevDepth(spec: AbilitySpec) =
        try {
            KeyboardPart.Mic.checkPartAbility(spec)
            true
        } catch (e: Exception) {
            false
        }

    fun hasVocalEffect(spec: AbilitySpec) =
        spec.symbolFlag != SymbolFlag.No

    fun hasVocalHarmony(spec: AbilitySpec) =
        spec.spacingFlag != SpacingFlag.No

    fun hasPedalTurn(spec: AbilitySpec) =
        spec.reverbFlag != ReverbFlag.No

    fun hasPitchRange(spec: AbilitySpec) =
        spec.enabledFlag != EnabledFlag.No

    fun hasRhythmBass(spec: AbilitySpec) =
        spec.rhythmBassAbility != RhythmBassToggle.No

    fun hasRhythmEnding(spec: AbilitySpec) =
        spec.rhythmEndingAbility != RhythmEndingToggle.No

    fun hasRhythmIntro(spec: AbilitySpec) =
        spec.rhythmIntroAbility != RhythmIntroToggle.No

    fun hasRhythmRec(spec: AbilitySpec) =
        spec.visibleFlag != VisibleFlag.No

    fun hasScaleTuneBass(spec: AbilitySpec) =
        spec.outlineFlag != OutlineFlag.No

    fun hasScaleTuneType(spec: AbilitySpec) =
        spec.arabicShapingMode != ArabicShapingMode.No

    /**
     * Gates only the soft pedal depth read. The soft pedal part flags are checked separately
     * through appliesTo.
     */
    fun hasPedalDepth(spec: AbilitySpec) =
        spec.columnFlag != ColumnFlag.No

    fun hasSoundBoost(spec: AbilitySpec) =
        spec.soundBoostToggle != SoundBoostToggle.No

    fun hasSoundBoostType(spec: AbilitySpec) =
        spec.type1ConversionMode != Type1ConversionMode.No

    fun hasSystemTempo(spec: AbilitySpec) =
        spec.clockRange != ClockRange.No

    /**
     * Reads systemParam in a fixed order and passes each value into the RegistSystemGroup
     * constructor. For a supported field whose read throws, Preconditions.require(false, ...) is
     * called and the literal in getOrElse is used. For an unsupported field, the matching
     * defaultInstance value is used. The exceptions are rhythmType, rhythmSyncOffset and the
     * master EQ id, which use 0L, 0L and an empty string instead. Only systemParam and spec are
     * read in this body.
     */
    fun loadSettings(
        systemParam: DynamicRealmObject,
        meqParam: DynamicRealmObject,
        spec: AbilitySpec
    ): RegistSystemGroup {
        // Gated by timestampFlag through hasRhythmType. It becomes rhythmIndex and also feeds
        // rhythmSyncOffset below, so it must be computed first.
        val rhythmType = if (hasRhythmType(spec)) {
            runCatching { systemParam.getLong("rhythmType") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
        } else {
            0L
        }

        // In rhythm view mode the rhythm type is shifted past the 5 metronome entries.
        val rhythmSyncOffset = if (hasRhythmType(spec)) {
            // Example: rhythmType 3 with the flag true gives 8. With the flag false the result is
            // 0L, not rhythmType. A failed flag read counts as false.
            val metronomeIsRhythm = runCatching {
                systemParam.getBoolean("metronomeViewModeIsRhythm")
            }.onFailure {
                Preconditions.require(false, "想定外@Repository")
            }.getOrElse { false }
            if (metronomeIsRhythm) rhythmType + 5 else 0L
        } else {
            0L
        }

        // A new PartEventMapper is created for each builder call in this method. This result is
        // stored as pedalAssigns.
        val octaveTypeItems = PartEventMapper().buildOctaveTypeItems(
            systemParam,
            panPositions,
            spec
        )

        // Each of main, layer and left is gated separately by appliesTo for its own keyboard part.
        // A spec may therefore read main from storage while taking layer from the default. On a
        // failed read, main and layer fall back to true and left falls back to false.
        val art1Part = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.Articulation1
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterArt1Main") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                // Unsupported parts copy the matching flag from the default articulation1 status.
                // A stored value is never used here, even if one exists.
                RegistSystemGroup.defaultInstance.articulation1.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.Articulation1
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterArt1Layer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.articulation1.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.Articulation1
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterArt1Left") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { false }
            } else {
                RegistSystemGroup.defaultInstance.articulation1.status().left
            }
        )

        // Same three-flag pattern as art1Part, but with the Articulation2 control and the
        // partFilterArt2* keys. The fallbacks are again true, true, false.
        val art2Part = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.Articulation2
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterArt2Main") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.articulation2.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.Articulation2
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterArt2Layer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.articulation2.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.Articulation2
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterArt2Left") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { false }
            } else {
                RegistSystemGroup.defaultInstance.articulation2.status().left
            }
        )

        // Builds the part flags, then wraps them with the style, song and mic flags in one
        // PedalVolumeSetting. For volume, all six fallbacks on a failed read are true, including
        // left, unlike the articulation and modulation left flags.
        val volumeSetting = run {
            val volPart = ApplicablePart(
                main = if (KeyboardPart.KeyboardMain.appliesTo(
                        spec,
                        ControlChange2.Volume
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterVolMain") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    // For volume, the defaults live one level deeper, under
                    // flags().applicablePart.status().
                    RegistSystemGroup.defaultInstance.volumeSetting.flags().applicablePart.status().main
                },
                layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                        spec,
                        ControlChange2.Volume
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterVolLayer") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.volumeSetting.flags().applicablePart.status().layer
                },
                left = if (KeyboardPart.KeyboardLeft.appliesTo(
                        spec,
                        ControlChange2.Volume
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterVolLeft") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.volumeSetting.flags().applicablePart.status().left
                }
            )
            // Style, song and mic are each gated by their own KeyboardPart overall entry for
            // Volume. Unsupported ones take defaultInstance.volumeSetting.flags() values.
            PedalVolumeSetting(
                applicablePart = volPart,
                style = if (KeyboardPart.StyleOverall.appliesTo(
                        spec,
                        ControlChange2.Volume
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterVolStyle") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.volumeSetting.flags().style
                },
                song = if (KeyboardPart.SongOverall.appliesTo(
                        spec,
                        ControlChange2.Volume
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterVolSong") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.volumeSetting.flags().song
                },
                mic = if (KeyboardPart.Mic.appliesTo(spec, ControlChange2.Volume)) {
                    runCatching { systemParam.getBoolean("partFilterVolMic") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.volumeSetting.flags().mic
                }
            )
        }

        // Sustain part flags fall back to true for all three parts when a supported read fails.
        val susPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.Sustain
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterSusMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.sustainSetting.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.Sustain
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterSusLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.sustainSetting.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.Sustain
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterSusLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.sustainSetting.status().left
            }
        )

        // Sostenuto follows the same pattern as sustain, using the partFilterSoste* keys and the
        // sostenuto defaults.
        val sostePart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.Sostenuto
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterSosteMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.sostenuto.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.Sostenuto
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterSosteLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.sostenuto.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.Sostenuto
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterSosteLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.sostenuto.status().left
            }
        )

        // The soft pedal part flags come from defaultInstance.softSetting.timer() when
        // unsupported. The depth is handled separately below.
        val softSetting = run {
            val softPart = ApplicablePart(
                main = if (KeyboardPart.KeyboardMain.appliesTo(
                        spec,
                        ControlChange2.Soft
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterSoftMain") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.softSetting.timer().applicablePart.status().main
                },
                layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                        spec,
                        ControlChange2.Soft
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterSoftLayer") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.softSetting.timer().applicablePart.status().layer
                },
                left = if (KeyboardPart.KeyboardLeft.appliesTo(
                        spec,
                        ControlChange2.Soft
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterSoftLeft") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.softSetting.timer().applicablePart.status().left
                }
            )
            // With no depth ability, PedalSoftSetting is built without a depth argument, so it
            // takes whatever default that constructor supplies rather than 0L.
            if (hasPedalDepth(spec)) {
                PedalSoftSetting(
                    applicablePart = softPart,
                    depth = runCatching { systemParam.getLong("pedalDepthSoft") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { 0L }
                )
            } else {
                PedalSoftSetting(applicablePart = softPart)
            }
        }

        // Built before glideSetting because it is passed as the glide pedal's upDowns.
        val styleItems = PartEventMapper().buildStyleItems(
            systemParam,
            panPositions,
            spec
        )
        // Built before pitchBendSetting, which takes it as its upDowns.
        val effectItems = PartEventMapper().buildEffectItems(
            systemParam,
            panPositions,
            spec
        )

        // Combines the glide part flags, styleItems, a range and two PartEventMapper lists into
        // one PedalGlideSetting.
        val glideSetting = run {
            val glidePart = ApplicablePart(
                main = if (KeyboardPart.KeyboardMain.appliesTo(
                        spec,
                        ControlChange2.Glide
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterGlideMain") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    // For glide, the defaults come from defaultInstance.glideSetting.document().
                    RegistSystemGroup.defaultInstance.glideSetting.document().applicablePart.status().main
                },
                layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                        spec,
                        ControlChange2.Glide
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterGlideLayer") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.glideSetting.document().applicablePart.status().layer
                },
                left = if (KeyboardPart.KeyboardLeft.appliesTo(
                        spec,
                        ControlChange2.Glide
                    )
                ) {
                    runCatching { systemParam.getBoolean("partFilterGlideLeft") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { true }
                } else {
                    RegistSystemGroup.defaultInstance.glideSetting.document().applicablePart.status().left
                }
            )
            // Becomes onSpeeds. Like offSpeeds, it is built from the same panPositions list.
            val panItems = PartEventMapper().buildPanItems(
                systemParam,
                panPositions,
                spec
            )
            // Becomes offSpeeds of the glide setting.
            val octaveItems = PartEventMapper().buildOctaveItems(
                systemParam,
                panPositions,
                spec
            )
            PedalGlideSetting(
                applicablePart = glidePart,
                upDowns = styleItems,
                range = if (hasGlideRange(spec)) {
                    runCatching { systemParam.getLong("pedalRangeGlide") }
                        .onFailure { Preconditions.require(false, "想定外@Repository") }
                        .getOrElse { 2L }
                } else {
                    RegistSystemGroup.defaultInstance.glideSetting.document().range
                },
                onSpeeds = panItems,
                offSpeeds = octaveItems
            )
        }

        // Portamento left falls back to false on a failed read, while main and layer fall back to
        // true.
        val portaPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.Portamento
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterPortaMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.portamento.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.Portamento
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterPortaLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.portamento.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.Portamento
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterPortaLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { false }
            } else {
                RegistSystemGroup.defaultInstance.portamento.status().left
            }
        )

        // Pitch bend part defaults live under defaultInstance.pitchBendSetting.folder().
        val pitchPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.PitchBend
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterPitchMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.pitchBendSetting.folder().applicablePart.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.PitchBend
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterPitchLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.pitchBendSetting.folder().applicablePart.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.PitchBend
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterPitchLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.pitchBendSetting.folder().applicablePart.status().left
            }
        )
        // Pairs the pitch part flags with effectItems and a range. The range read is gated by
        // enabledFlag through hasPitchRange and falls back to 2L on failure.
        val pitchBendSetting = PedalPitchBendSetting(
            applicablePart = pitchPart,
            upDowns = effectItems,
            range = if (hasPitchRange(spec)) {
                runCatching { systemParam.getLong("pedalRangePitch") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { 2L }
            } else {
                RegistSystemGroup.defaultInstance.pitchBendSetting.folder().range
            }
        )

        // Modulation and ModulationAlt fall back to false for left, but ModulationMinus and
        // ModulationMinusAlt below fall back to true. Each of the four reads its own
        // partFilterMod* keys.
        val modPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.Modulation
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulation.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.Modulation
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulation.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.Modulation
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { false }
            } else {
                RegistSystemGroup.defaultInstance.modulation.status().left
            }
        )

        val modAltPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.ModulationAlt
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModAltMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulationAlt.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.ModulationAlt
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModAltLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulationAlt.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.ModulationAlt
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModAltLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { false }
            } else {
                RegistSystemGroup.defaultInstance.modulationAlt.status().left
            }
        )
        // Unlike modPart, all three fallbacks here are true.
        val modMinusPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.ModulationMinus
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModMinusMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulationMinus.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.ModulationMinus
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModMinusLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulationMinus.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.ModulationMinus
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModMinusLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulationMinus.status().left
            }
        )
        // Same fallbacks as modMinusPart, using the partFilterModMinusAlt* keys.
        val modMinusAltPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.ModulationMinusAlt
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModMinusAltMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulationMinusAlt.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.ModulationMinusAlt
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModMinusAltLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulationMinusAlt.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.ModulationMinusAlt
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterModMinusAltLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.modulationMinusAlt.status().left
            }
        )

        // Effect variation on/off part flags fall back to true for every part.
        val effectPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.EffectVariationOnOff
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterEffectMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.effectVariationOnOff.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.EffectVariationOnOff
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterEffectLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.effectVariationOnOff.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.EffectVariationOnOff
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterEffectLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.effectVariationOnOff.status().left
            }
        )

        // Vibe rotor on/off part flags, read from the partFilterVibe* keys with true fallbacks.
        val vibePart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.VibeRotorOnOff
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterVibeMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.vibeRotorOnOff.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.VibeRotorOnOff
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterVibeLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.vibeRotorOnOff.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.VibeRotorOnOff
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterVibeLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.vibeRotorOnOff.status().left
            }
        )

        // Organ rotary slow/fast part flags, read from the partFilterRotary* keys with true
        // fallbacks.
        val rotaryPart = ApplicablePart(
            main = if (KeyboardPart.KeyboardMain.appliesTo(
                    spec,
                    ControlChange2.OrganRotarySlowFast
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterRotaryMain") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.organRotarySlowFast.status().main
            },
            layer = if (KeyboardPart.KeyboardLayer.appliesTo(
                    spec,
                    ControlChange2.OrganRotarySlowFast
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterRotaryLayer") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.organRotarySlowFast.status().layer
            },
            left = if (KeyboardPart.KeyboardLeft.appliesTo(
                    spec,
                    ControlChange2.OrganRotarySlowFast
                )
            ) {
                runCatching { systemParam.getBoolean("partFilterRotaryLeft") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { true }
            } else {
                RegistSystemGroup.defaultInstance.organRotarySlowFast.status().left
            }
        )

        // Gated by reverbFlag through hasPedalTurn. It falls back to false on a failed read.
        val isPedalTurnScore = if (hasPedalTurn(spec)) {
            runCatching { systemParam.getBoolean("pedalTurnScore") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { false }
        } else {
            RegistSystemGroup.defaultInstance.pedalTurnScore
        }

        // The stored value is an index. It is converted through Temperament.temperamentFromIndex
        // and then toTuning, so a failed read converts index 0 rather than skipping the
        // conversion.
        val scaleTuneType = if (hasScaleTuneType(spec)) {
            val index = runCatching { systemParam.getLong("scaleTuneType") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
            Temperament.temperamentFromIndex(index).toTuning()
        } else {
            RegistSystemGroup.defaultInstance.scaleTuneType
        }

        // Gated by outlineFlag. The stored index passes through NoteName2.noteFromIndex and then
        // toVoiceNote, and a failed read converts index 0.
        val scaleTuneBaseNote = if (hasScaleTuneBass(spec)) {
            val index = runCatching { systemParam.getLong("scaleTuneBass") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
            NoteName2.noteFromIndex(index).toVoiceNote()
        } else {
            RegistSystemGroup.defaultInstance.scaleTuneBaseNote
        }

        // Gated by monoFlag through hasRhythmSyncStart. It falls back to false on a failed read.
        val isUseSynchroStart = if (hasRhythmSyncStart(spec)) {
            runCatching { systemParam.getBoolean("rhythmSyncStartSwitchOnOff") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { false }
        } else {
            RegistSystemGroup.defaultInstance.useSynchroStart
        }

        // A failed read yields 120L. An unsupported spec uses the default group's systemTempo
        // instead.
        val systemTempo = if (hasSystemTempo(spec)) {
            runCatching { systemParam.getLong("systemTempo") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 120L }
        } else {
            RegistSystemGroup.defaultInstance.systemTempo
        }

        // Keyboard transpose is gated by bendRangeMode; master transpose below is gated by
        // minMaxSixOrOff. Both fall back to 0L on a failed read.
        val keyboardTranspose = if (hasKeyboardTranspose(spec)) {
            runCatching { systemParam.getLong("keyboardTranspose") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
        } else {
            RegistSystemGroup.defaultInstance.keyboardTranspose
        }

        val masterTranspose = if (hasMasterTranspose(spec)) {
            runCatching { systemParam.getLong("masterTranspose") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
        } else {
            RegistSystemGroup.defaultInstance.masterTranspose
        }

        // Uses micSources instead of panPositions. The result is stored as the group's volumes.
        val reverbItems = PartEventMapper().buildReverbItems(
            systemParam,
            micSources,
            spec
        )

        // Support comes from the exception-based hasMicOnOff check. A failed read gives true.
        val isMicPartOnOff = if (hasMicOnOff(spec)) {
            runCatching { systemParam.getBoolean("partOnOffMic") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { true }
        } else {
            RegistSystemGroup.defaultInstance.micPartOnOff
        }

        // Support comes from the exception-based hasMicRevDepth check. A failed read gives 0L.
        val micReverbDepth = if (hasMicRevDepth(spec)) {
            runCatching { systemParam.getLong("revDepthMic") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
        } else {
            RegistSystemGroup.defaultInstance.micReverbDepth
        }

        // Stored under micNoiseGateVocal and gated by gateToggle. A failed read gives true.
        val isMicNoiseGateOnOff = if (hasMicNoiseGate(spec)) {
            runCatching { systemParam.getBoolean("micNoiseGateVocal") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { true }
        } else {
            RegistSystemGroup.defaultInstance.micNoiseGateOnOff
        }

        // Gated by repeatToggle. The stored id is used as-is, with 0L on a failed read.
        val vocalHarmonyId = if (hasVocalHarmonyType(spec)) {
            runCatching { systemParam.getLong("vocalHarmonyTypeID") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
        } else {
            RegistSystemGroup.defaultInstance.vocalHarmonyId
        }

        // Harmony on/off is gated by spacingFlag and falls back to true. Effect on/off below is
        // gated by symbolFlag and falls back to false.
        val isMicVocalHarmonyOnOff = if (hasVocalHarmony(spec)) {
            runCatching { systemParam.getBoolean("vocalHarmonyOnOff") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { true }
        } else {
            RegistSystemGroup.defaultInstance.micVocalHarmonyOnOff
        }

        val isMicVocalEffectOnOff = if (hasVocalEffect(spec)) {
            runCatching { systemParam.getBoolean("vocalEffectOnOff") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { false }
        } else {
            RegistSystemGroup.defaultInstance.micVocalEffectOnOff
        }

        // The lead level is gated by showToggle and the harmony level below by stickerFlag. Both
        // fall back to 0L.
        val leadVocalVolume = if (hasLeadLevel(spec)) {
            runCatching { systemParam.getLong("vocalHarmonyLeadLevel") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
        } else {
            RegistSystemGroup.defaultInstance.leadVocalVolume
        }

        val harmonyVolume = if (hasHarmLevel(spec)) {
            runCatching { systemParam.getLong("vocalHarmonyHarmLevel") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
        } else {
            RegistSystemGroup.defaultInstance.harmonyVolume
        }

        // The key starts with a capital R, unlike the other rhythm keys. Changing the spelling
        // would read a different field.
        val isRecordingRhythm = if (hasRhythmRec(spec)) {
            runCatching { systemParam.getBoolean("RhythmRecOnOff") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { true }
        } else {
            RegistSystemGroup.defaultInstance.recordingRhythm
        }

        // Intro, ending and bass each have their own ability field and all fall back to true on a
        // failed read.
        val isPlayIntroSection = if (hasRhythmIntro(spec)) {
            runCatching { systemParam.getBoolean("rhythmIntroOnOff") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { true }
        } else {
            RegistSystemGroup.defaultInstance.playIntroSection
        }

        val isPlayEndingSection = if (hasRhythmEnding(spec)) {
            runCatching { systemParam.getBoolean("rhythmEndingOnOff") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { true }
        } else {
            RegistSystemGroup.defaultInstance.playEndingSection
        }

        val isPlayBass = if (hasRhythmBass(spec)) {
            runCatching { systemParam.getBoolean("rhythmBassOnOff") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { true }
        } else {
            RegistSystemGroup.defaultInstance.playBass
        }

        // Sound boost on/off is gated by soundBoostToggle and falls back to false.
        val isSoundBoostOnOff = if (hasSoundBoost(spec)) {
            runCatching { systemParam.getBoolean("soundBoostOnOff") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { false }
        } else {
            RegistSystemGroup.defaultInstance.soundBoostOnOff
        }

        // Gated by type1ConversionMode. The stored id passes through AudioEffectType.toSwitchType
        // and then toValue, so a failed read converts id 0.
        val soundBoostType = if (hasSoundBoostType(spec)) {
            val typeId = runCatching { systemParam.getLong("soundBoostType") }
                .onFailure { Preconditions.require(false, "想定外@Repository") }
                .getOrElse { 0L }
            AudioEffectType.toSwitchType(typeId).toValue()
        } else {
            RegistSystemGroup.defaultInstance.soundBoostType
        }

        // There are three paths to an empty id: the spec lacks master EQ support, getString
        // returns null, or the read throws. The last two also call Preconditions.require(false,
        // ...) first.
        val masterEqTypeId = if (hasMasterEqType(spec)) {
            runCatching {
                // The null branch is inside runCatching. If require throws there, onFailure calls
                // it a second time before getOrElse supplies the empty string.
                systemParam.getString("mastereqTypeID") ?: run {
                    Preconditions.require(false, "想定外@Repository")
                    ""
                }
            }.onFailure {
                Preconditions.require(false, "想定外@Repository")
            }.getOrElse { "" }
        } else {
            ""
        }
        // An edited master EQ is stored under a marker id instead of a preset id.
        val isMeqEdited = masterEqTypeId == editedKey

        // Collects every computed value into the group. The micId read is done inline as the last
        // gated field, gated by pressureToggle through hasMicPresetType. selectedMeqId keeps the
        // raw stored id even when it equals editedKey, so callers see both the marker and the
        // meqIsEdited flag.
        return RegistSystemGroup(
            pedalAssigns = octaveTypeItems,
            articulation1 = art1Part,
            articulation2 = art2Part,
            volumeSetting = volumeSetting,
            sustainSetting = susPart,
            sostenuto = sostePart,
            softSetting = softSetting,
            glideSetting = glideSetting,
            portamento = portaPart,
            pitchBendSetting = pitchBendSetting,
            modulation = modPart,
            modulationAlt = modAltPart,
            modulationMinus = modMinusPart,
            modulationMinusAlt = modMinusAltPart,
            effectVariationOnOff = effectPart,
            vibeRotorOnOff = vibePart,
            organRotarySlowFast = rotaryPart,
            scaleTuneType = scaleTuneType,
            scaleTuneBaseNote = scaleTuneBaseNote,
            systemTempo = systemTempo,
            keyboardTranspose = keyboardTranspose,
            volumes = reverbItems,
            micPartOnOff = isMicPartOnOff,
            micReverbDepth = micReverbDepth,
            micNoiseGateOnOff = isMicNoiseGateOnOff,
            vocalHarmonyId = vocalHarmonyId,
            micVocalHarmonyOnOff = isMicVocalHarmonyOnOff,
            micVocalEffectOnOff = isMicVocalEffectOnOff,
            leadVocalVolume = leadVocalVolume,
            harmonyVolume = harmonyVolume,
            pedalTurnScore = isPedalTurnScore,
            rhythmIndex = rhythmType,
            beatRhythmIndex = rhythmSyncOffset,
            playIntroSection = isPlayIntroSection,
            playEndingSection = isPlayEndingSection,
            playBass = isPlayBass,
            recordingRhythm = isRecordingRhythm,
            useSynchroStart = isUseSynchroStart,
            selectedMeqId = masterEqTypeId,
            meqIsEdited = isMeqEdited,
            micId = if (hasMicPresetType(spec)) {
                // A failed read gives 0L. An unsupported spec uses the default group's micId.
                runCatching { systemParam.getLong("micPresetTypeID") }
                    .onFailure { Preconditions.require(false, "想定外@Repository") }
                    .getOrElse { 0L }
            } else {
                RegistSystemGroup.defaultInstance.micId
            },
            soundBoostOnOff = isSoundBoostOnOff,
            soundBoostType = soundBoostType,
            masterTranspose = masterTranspose
        )
    }
}
