/*
 * Builds ordered lists of AppMode entries for settings screens, deciding each entry from the
 * current AppState. ScreenActionList implements ItemSelectionLists with three methods. Each starts
 * a fresh mutable list and appends modes in a fixed order, so the relative order never changes and
 * only presence varies. listAll and listSelected pick song setting modes from spec flags,
 * connection and song state. listUnselected picks piano setting modes from spec flags, the piano's
 * feature set and its resonance setting, and none of the methods change the state they read.
 */
package app.navigation

import app.model3.AppMode
import app.recording.hasPendingChanges
import app.recording.isLinkedEnabled
import app.settings7.AftertouchToggle
import app.settings7.BlinkFlag
import app.settings7.BrightnessSupport
import app.settings7.DitherFlag
import app.settings7.DuplexScaleMode
import app.settings7.EnvironmentSupport
import app.settings7.GlideFlag
import app.settings7.GrandExpressionModelingSupport
import app.settings7.IndentFlag
import app.settings7.LatchFlag
import app.settings7.LidPositionSupport
import app.settings7.LiteMode
import app.settings7.MaxTwoFourMode
import app.settings7.MixerSupport
import app.settings7.NoiseGateFlag
import app.settings7.PanFlag
import app.settings7.RippleFlag
import app.settings7.SnapFlag
import app.settings7.SoftHardMode
import app.settings7.TouchCurveSupport
import app.settings7.VelocityLimit
import app.song.ArrangementType
import app.song.RecordState
import app.state.AppState
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult

/**
 * Only silences the Kotlin INACCESSIBLE_TYPE diagnostic for this class and has no effect at run
 * time.
 */
@Suppress("INACCESSIBLE_TYPE")
internal class ScreenActionList() :
    ItemSelectionLists {
    /**
     * SongSettingArrangement and SongSettingChord are always present, and the rest depend on
     * state. Mixer needs ArrangementType.Arrange and AudioEdit needs ArrangementType.Original, so
     * at most one of the two can appear. Example: isLinkedEnabled false, latchFlag Yes and type
     * Arrange give [SongSettingArrangement, SongSettingScore, SongSettingChord, SongSettingMixer].
     */
    override fun listAll(state: AppState): List<AppMode> {
        return mutableListOf<AppMode>().apply {
            add(AppMode.SongSettingArrangement)
            if (state.spec.isLinkedEnabled) {
                add(AppMode.SongSettingPlayback)
            }
            if (state.spec.latchFlag == LatchFlag.Yes) {
                add(AppMode.SongSettingScore)
            }
            add(AppMode.SongSettingChord)
            if (state.song.arrangement.type == ArrangementType.Arrange) {
                add(AppMode.SongSettingMixer)
            }
            if (state.song.recordState == RecordState.Stopped && state.song.arrangement.type == ArrangementType.Original) {
                add(AppMode.SongSettingAudioEdit)
            }
        }
    }

    /**
     * SongSettingChord and SongSettingLyric are always added, so the result is never empty. Score
     * needs both a live connection and panFlag Yes, and Mixer needs mixerSupport Yes and an SMF
     * analysis result.
     */
    override fun listSelected(state: AppState): List<AppMode> {
        return mutableListOf<AppMode>().apply {
            if (state.spec.hasPendingChanges) {
                add(AppMode.SongSettingPlayback)
            }
            if (state.connection.isConnected) {
                if (state.spec.panFlag == PanFlag.Yes) {
                    add(AppMode.SongSettingScore)
                }
            }
            add(AppMode.SongSettingChord)
            add(AppMode.SongSettingLyric)
            if (state.spec.mixerSupport == MixerSupport.Yes) {
                if (state.song.smfAnalysisResult != null) {
                    add(AppMode.SongSettingMixer)
                }
            }
            // SongSettingMidiEdit needs four conditions at once: recording stopped, an analysis
            // result present, result.hasXGOn true and ditherFlag Yes. With no analysis result,
            // nothing more is added.
            if (state.song.recordState == RecordState.Stopped) {
                if (state.song.smfAnalysisResult != null) {
                    // Reached only after the null check above, and the local holds the result as a
                    // non-null SMFAnalysisResult for the test below.
                    val result: SMFAnalysisResult = state.song.smfAnalysisResult!!
                    if (result.hasXGOn && state.spec.ditherFlag == DitherFlag.Yes) {
                        add(AppMode.SongSettingMidiEdit)
                    }
                }
            }
        }
    }

    override fun listUnselected(state: AppState): List<AppMode> {
        // features is read with !! before the list is built, so a null state.piano.features throws
        // NullPointerException and no list is returned. Callers must have the piano's features set
        // first.
        val features = state.piano.features!!

        return mutableListOf<AppMode>().apply {
            if (state.spec.lidPositionSupport == LidPositionSupport.Yes) {
                if (features.hasLidPosition) {
                    add(AppMode.PianoSettingLidPosition)
                }
            }
            if (state.spec.brightnessSupport == BrightnessSupport.Yes) {
                add(AppMode.PianoSettingBrightness)
            }
            // Either touchCurveSupport Yes or any softHardMode other than No is enough to add the
            // touch curve entry.
            if (state.spec.touchCurveSupport == TouchCurveSupport.Yes ||
                state.spec.softHardMode != SoftHardMode.No
            ) {
                add(AppMode.PianoSettingTouchCurve)
            }
            if (state.spec.environmentSupport == EnvironmentSupport.Yes) {
                add(AppMode.PianoSettingEnvironment)
            }
            if (state.spec.aftertouchToggle == AftertouchToggle.Yes) {
                add(AppMode.PianoSettingMasterTune)
            }
            if (state.spec.liteMode != LiteMode.No) {
                if (features.hasVrm) {
                    add(AppMode.PianoSettingVrm)
                }
            }
            if (state.spec.glideFlag == GlideFlag.Yes) {
                // The damper resonance on/off entry depends only on glideFlag, not on hasVrm or
                // resonance.isEnabled, unlike the five resonance entries that follow.
                add(AppMode.PianoSettingDamperResonanceOnOff)
            }
            // Each of the next five entries needs its own spec flag plus features.hasVrm and
            // piano.resonance.isEnabled. Example: hasVrm true but isEnabled false drops
            // DamperResonance, DamperNoise, StringResonance, AliquotResonance and BodyResonance,
            // even when all five flags allow them.
            if (state.spec.blinkFlag == BlinkFlag.Yes) {
                if (features.hasVrm) {
                    if (state.piano.resonance.isEnabled) {
                        add(AppMode.PianoSettingDamperResonance)
                    }
                }
            }
            if (state.spec.noiseGateFlag == NoiseGateFlag.Yes) {
                if (features.hasVrm) {
                    if (state.piano.resonance.isEnabled) {
                        add(AppMode.PianoSettingDamperNoise)
                    }
                }
            }
            if (state.spec.indentFlag == IndentFlag.Yes) {
                if (features.hasVrm) {
                    if (state.piano.resonance.isEnabled) {
                        add(AppMode.PianoSettingStringResonance)
                    }
                }
            }
            if (state.spec.duplexScaleMode != DuplexScaleMode.No) {
                if (features.hasVrm) {
                    if (state.piano.resonance.isEnabled) {
                        add(AppMode.PianoSettingAliquotResonance)
                    }
                }
            }
            if (state.spec.snapFlag == SnapFlag.Yes) {
                if (features.hasVrm) {
                    if (state.piano.resonance.isEnabled) {
                        add(AppMode.PianoSettingBodyResonance)
                    }
                }
            }
            // Grand expression modeling and key-off sampling each need both a spec setting and the
            // matching feature flag on the piano.
            if (state.spec.grandExpressionModelingSupport == GrandExpressionModelingSupport.Yes) {
                if (features.hasGrandExpressionModeling) {
                    add(AppMode.PianoSettingGrandExpressionModeling)
                }
            }
            if (state.spec.velocityLimit != VelocityLimit.No) {
                if (features.hasKeyOffSampling) {
                    add(AppMode.PianoSettingKeyOffSampling)
                }
            }
            // HalfPedalPoint and the last entry, EachKeySetting, are gated by spec alone with no
            // feature check.
            if (state.spec.maxTwoFourMode != MaxTwoFourMode.No) {
                add(AppMode.PianoSettingHalfPedalPoint)
            }
            if (state.spec.rippleFlag == RippleFlag.Yes) {
                add(AppMode.PianoSettingEachKeySetting)
            }
        }
    }
}
