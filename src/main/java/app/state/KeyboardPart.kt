/*
 * Lists the thirty-two parts (keyboard, song channel, style, mic and audio input parts) and
 * decides, against an AbilitySpec, which settings each part supports. The Parts companion builds
 * fixed part lists that other code walks when it sets up or syncs per-part state. The check
 * methods switch on the receiver and read one AbilitySpec field each. They throw
 * CoreError.NoSpecAbility when that field rules the setting out, or a logic error when the part
 * has no branch; checkPedalAbility switches on the receiver paired with a pedal function. The
 * is...Available wrappers run a check and turn any throwable into false, and the short members
 * after midiChannel forward to these checks under other names, so a rule changed in one check
 * reaches every alias.
 */
package app.state

import app.settings7.AbilitySpec
import app.settings7.ConnectionMode
import app.settings7.ConnectionPolicy
import app.settings7.ConnectionRequiredSetting
import app.settings7.ControllerMaxMode
import app.settings7.ControllerRangeMode
import app.settings7.DimFlag
import app.settings7.EchoFlag
import app.settings7.ExpressionToggle
import app.settings7.FadeFlag
import app.settings7.HumanizeToggle
import app.settings7.LayerMinMaxMode
import app.settings7.LayerSecondaryAbility
import app.settings7.LayerToggle
import app.settings7.LeftOnMode
import app.settings7.LeftPrimaryAbility
import app.settings7.LeftSecondaryAbility
import app.settings7.LevelPreset
import app.settings7.MainPrimaryAbility
import app.settings7.MainSecondaryAbility
import app.settings7.MainSpecAbility
import app.settings7.MaxSixtyFourMode
import app.settings7.MicPartAbility
import app.settings7.MicSpecAbility
import app.settings7.MidiThruToggle
import app.settings7.MinLayerMode
import app.settings7.MinLeftOnMode
import app.settings7.MinLevelSetting
import app.settings7.MinMaxMode
import app.settings7.ObservationMode
import app.settings7.OctaveToggle
import app.settings7.OmniToggle
import app.settings7.OrganRotaryPedalAbility
import app.settings7.OverdriveToggle
import app.settings7.ControlChange2 as PedalFunction
import app.settings7.PitchBendPedalAbility
import app.settings7.PortamentoPedalAbility
import app.settings7.PreviewToggle
import app.settings7.ReverbToggle
import app.settings7.SoftPedalAbility
import app.settings7.SongChannelPartAbility
import app.settings7.SongChannelSpecAbility
import app.settings7.SongOverallPartAbility
import app.settings7.SostenutoPedalAbility
import app.settings7.StyleOverallPartAbility
import app.settings7.StyleOverallSpecAbility
import app.settings7.StylePartAbility
import app.settings7.StyleSpecAbility
import app.settings7.SustainMode
import app.settings7.SustainPedalAbility
import app.settings7.SustainRangeMode
import app.settings7.SwingToggle
import app.settings7.ThruMode
import app.settings7.TimbreToggle
import app.settings7.TriStateLeftOn
import app.settings7.TremoloToggle
import app.settings7.VibeRotorPedalAbility
import app.settings7.VolumePedalAbility
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors

/**
 * Declaration order matters: the filtered lists in Parts come from values(), so they keep this
 * order, and the ordinals follow it as well.
 */
enum class KeyboardPart {
    KeyboardMain,
    KeyboardLayer,
    KeyboardLeft,
    SongOverall,
    SongCh01,
    SongCh02,
    SongCh03,
    SongCh04,
    SongCh05,
    SongCh06,
    SongCh07,
    SongCh08,
    SongCh09,
    SongCh10,
    SongCh11,
    SongCh12,
    SongCh13,
    SongCh14,
    SongCh15,
    SongCh16,
    StyleOverall,
    StyleRhythm1,
    StyleRhythm2,
    StyleBass,
    StyleChord1,
    StyleChord2,
    StylePad,
    StylePhrase1,
    StylePhrase2,
    Mic,
    WirelessLANAudio,
    AuxIn;

    /**
     * Every function builds and returns a new list on each call and nothing is cached, so the
     * order of the lists is fixed by the code alone.
     */
    companion object Parts {
        /**
         * The three parts that hasActiveSpec and isPartPresent answer for, and the only parts most
         * pedal functions in checkPedalAbility accept.
         */
        fun keyboardParts(): List<KeyboardPart> = listOf(KeyboardMain, KeyboardLayer, KeyboardLeft)

        // all parts except the external audio inputs
        fun partsExceptAudioInputs(): List<KeyboardPart> {
            // values() yields all 32 entries in declaration order, so removing the two inputs
            // leaves 30 entries, running from KeyboardMain through Mic.
            val excluded = listOf(WirelessLANAudio, AuxIn)
            return values().filter { !excluded.contains(it) }
        }

        // all parts except the external audio inputs and the song/style overall parts
        fun channelParts(): List<KeyboardPart> {
            // Removing four of 32 entries leaves 28: the three keyboard parts, SongCh01 to
            // SongCh16, the eight style parts and Mic, in that order, which is element for element
            // the same list that onOffParts builds.
            val excluded = listOf(WirelessLANAudio, AuxIn, StyleOverall, SongOverall)
            return values().filter { !excluded.contains(it) }
        }

        // all parts except the external audio inputs
        fun mixerParts(): List<KeyboardPart> {
            // Uses the same exclusions as partsExceptAudioInputs, so the two return equal lists;
            // panParts and reverbDepthParts take their contents from this one.
            val excluded = listOf(WirelessLANAudio, AuxIn)
            return values().filter { !excluded.contains(it) }
        }

        /**
         * Ordered by channel number, so index i holds the part whose midiChannel() is channel i +
         * 1, for example index 9 holds SongCh10.
         */
        fun songChannelParts(): List<KeyboardPart> = listOf(
            SongCh01, SongCh02, SongCh03, SongCh04,
            SongCh05, SongCh06, SongCh07, SongCh08,
            SongCh09, SongCh10, SongCh11, SongCh12,
            SongCh13, SongCh14, SongCh15, SongCh16
        )

        /**
         * Leaves out StyleOverall, which checkLevelAbility rejects with a logic error.
         */
        fun styleParts(): List<KeyboardPart> = listOf(
            StyleRhythm1, StyleRhythm2, StyleBass,
            StyleChord1, StyleChord2, StylePad, StylePhrase1, StylePhrase2
        )

        /**
         * 27 entries: 3 keyboard, 16 song channel and 8 style parts; neither overall part, Mic nor
         * any audio input is included.
         */
        fun playableParts(): List<KeyboardPart> = keyboardParts() + songChannelParts() + styleParts()

        /**
         * Every entry, the audio inputs included, in declaration order.
         */
        fun allParts(): List<KeyboardPart> = values().toList()

        // The parts PartState keeps each setting for: on/off for the parts checkLevelAbility
        // knows, octave and voice for the keyboard parts, the mixer settings for the mixer parts.
        fun onOffParts(): List<KeyboardPart> = keyboardParts() + songChannelParts() + styleParts() + Mic

        /**
         * The octave and voice lists are both the keyboard list, which matches hasActiveSpec and
         * isPartPresent answering true only for those three parts.
         */
        fun octaveParts(): List<KeyboardPart> = keyboardParts()

        fun voiceParts(): List<KeyboardPart> = keyboardParts()

        fun panParts(): List<KeyboardPart> = mixerParts()

        fun reverbDepthParts(): List<KeyboardPart> = mixerParts()

        /**
         * Unlike pan and reverb depth, volume is kept for all 32 parts, and checkSpecAbility,
         * which validateVolume uses, has a branch for every one of them.
         */
        fun volumeParts(): List<KeyboardPart> = allParts()

        // The same lists under the names the part state's initializer walks them by
        fun keyLayerParts(): List<KeyboardPart> = octaveParts()
        fun cycleValueParts(): List<KeyboardPart> = onOffParts()
        /**
         * layerValueParts and loopLayerParts both end in mixerParts, through the pan and reverb
         * depth lists.
         */
        fun layerValueParts(): List<KeyboardPart> = panParts()
        fun loopLayerParts(): List<KeyboardPart> = reverbDepthParts()
        fun titleParts(): List<KeyboardPart> = volumeParts()
    }

    /**
     * Routes each keyboard part to the mode field it reads: layer to layerMinMaxMode, left to
     * leftOnMode, main to minMaxMode. Any other part answers false without reading the spec, so
     * song, style and audio parts never count as active.
     */
    @Suppress("unused")
    fun hasActiveSpec(spec: AbilitySpec) = when (this) {
        KeyboardLayer -> isLayerOn(spec)
        KeyboardLeft -> isLeftOn(spec)
        KeyboardMain -> isMainOn(spec)
        else -> false

    }
    /**
     * Catching Throwable folds two outcomes into false: the spec lacking the switch
     * (CoreError.NoSpecAbility) and the part having no branch in checkSwitchAbility, so Mic,
     * WirelessLANAudio and AuxIn always get false here.
     */
    @Suppress("unused")
    fun isSwitchAvailable(spec: AbilitySpec): Boolean = try {
        checkSwitchAbility(spec)
        true
    } catch (_: Throwable) {
        false
    }

    /**
     * For SongOverall, StyleOverall, WirelessLANAudio and AuxIn, checkLevelAbility has no branch,
     * so the answer is false whatever the spec holds; for Mic it is true only when overdriveToggle
     * is Yes.
     */
    @Suppress("unused")
    fun isLevelAvailable(spec: AbilitySpec): Boolean = try {
        checkLevelAbility(spec)
        true
    } catch (_: Throwable) {
        false
    }

    /**
     * Example: SongOverall with PedalFunction.Sustain matches no pair in checkPedalAbility,
     * reaches the logic error and returns false, while SongOverall with Volume returns true
     * whenever volumePedalAbility is not No.
     */
    @Suppress("unused")
    fun isPedalAvailable(spec: AbilitySpec, pedalValue: PedalFunction): Boolean = try {
        checkPedalAbility(spec, pedalValue)
        true
    } catch (_: Throwable) {
        false
    }

    /**
     * Only WirelessLANAudio and AuxIn fall through checkPartAbility to the logic error, so those
     * two always return false here.
     */
    @Suppress("unused")
    fun isPartAvailable(spec: AbilitySpec): Boolean = try {
        checkPartAbility(spec)
        true
    } catch (_: Throwable) {
        false
    }

    /**
     * Same routing as hasActiveSpec, but to the presence checks, each of which passes when either
     * of its two spec fields is not No; non-keyboard parts answer false.
     */
    @Suppress("unused")
    fun isPartPresent(spec: AbilitySpec) = when (this) {
        KeyboardLayer -> isLayerPresent(spec)
        KeyboardLeft -> isLeftPresent(spec)
        KeyboardMain -> isMainPresent(spec)
        else -> false
    }

    /**
     * checkSpecAbility has a branch for every entry, so a false here comes from the spec field,
     * not from an unsupported part.
     */
    @Suppress("unused")
    fun isAbilityAvailable(spec: AbilitySpec): Boolean = try {
        checkSpecAbility(spec)
        true
    } catch (_: Throwable) {
        false
    }

    /**
     * These three read only the spec and ignore the receiver, so KeyboardLeft.isLayerOn(spec)
     * gives the same answer as KeyboardLayer.isLayerOn(spec); hasActiveSpec does the per-part
     * choice.
     */
    @Suppress("unused")
    fun isLayerOn(spec: AbilitySpec) = spec.layerMinMaxMode != LayerMinMaxMode.No

    @Suppress("unused")
    fun isLeftOn(spec: AbilitySpec) = spec.leftOnMode != LeftOnMode.No

    @Suppress("unused")
    fun isMainOn(spec: AbilitySpec) = spec.minMaxMode != MinMaxMode.No

    /**
     * Returns normally when the part's field is anything but No. Mic, WirelessLANAudio and AuxIn
     * reach the else branch and throw a logic error rather than NoSpecAbility, so the two failures
     * differ by type.
     */
    @Suppress("unused")
    fun checkSwitchAbility(spec: AbilitySpec) {
        when (this) {
            KeyboardLayer -> if (spec.minLayerMode == MinLayerMode.No) throw CoreError.NoSpecAbility
            KeyboardLeft -> if (spec.minLeftOnMode == MinLeftOnMode.No) throw CoreError.NoSpecAbility
            KeyboardMain -> if (spec.minLevelSetting == MinLevelSetting.No) throw CoreError.NoSpecAbility
            SongOverall -> if (spec.fadeFlag == FadeFlag.No) throw CoreError.NoSpecAbility
            // All sixteen song channels share the one echoFlag field, so the spec enables or
            // disables the switch for every channel together.
            SongCh01, SongCh02, SongCh03, SongCh04, SongCh05, SongCh06, SongCh07, SongCh08,
            SongCh09, SongCh10, SongCh11, SongCh12, SongCh13, SongCh14, SongCh15, SongCh16 -> if (spec.echoFlag == EchoFlag.No) throw CoreError.NoSpecAbility

            StyleOverall -> if (spec.connectionPolicy == ConnectionPolicy.No) throw CoreError.NoSpecAbility
            // Likewise all eight style parts share connectionRequiredSetting, while StyleOverall
            // reads its own connectionPolicy field.
            StyleRhythm1, StyleRhythm2, StyleBass, StyleChord1, StyleChord2, StylePad, StylePhrase1, StylePhrase2 -> if (spec.connectionRequiredSetting == ConnectionRequiredSetting.No) throw CoreError.NoSpecAbility
            else -> throw LogicErrors.createLogicError("非対応パートです")
        }
    }

    /**
     * There is no branch for SongOverall, StyleOverall, WirelessLANAudio or AuxIn, so for those
     * parts it throws the logic error whatever the spec holds.
     */
    @Suppress("unused")
    fun checkLevelAbility(spec: AbilitySpec) {
        when (this) {
            KeyboardLayer -> {
                if (spec.observationMode == ObservationMode.No) throw CoreError.NoSpecAbility
            }

            KeyboardLeft -> {
                if (spec.sustainMode == SustainMode.No) throw CoreError.NoSpecAbility
            }

            KeyboardMain -> {
                if (spec.thruMode == ThruMode.No) throw CoreError.NoSpecAbility
            }

            SongCh01, SongCh02, SongCh03, SongCh04, SongCh05, SongCh06, SongCh07, SongCh08,
            SongCh09, SongCh10, SongCh11, SongCh12, SongCh13, SongCh14, SongCh15, SongCh16 -> {
                if (spec.swingToggle == SwingToggle.No) throw CoreError.NoSpecAbility
            }

            StyleRhythm1, StyleRhythm2, StyleBass, StyleChord1, StyleChord2, StylePad, StylePhrase1, StylePhrase2 -> {
                if (spec.connectionMode == ConnectionMode.No) throw CoreError.NoSpecAbility
            }

            // Unlike the branches above, which reject only No, this one rejects every
            // overdriveToggle value other than Yes.
            Mic -> {
                if (spec.overdriveToggle != OverdriveToggle.Yes) throw CoreError.NoSpecAbility
            }

            else -> throw LogicErrors.createLogicError("非対応パートです")
        }
    }

    /**
     * PedalFunction is ControlChange2 under an import alias. The receiver and pedal function form
     * a Pair that is compared by value with each listed Pair, so a branch needs both halves to
     * match. Volume is the only function accepted for SongOverall, StyleOverall and Mic, and any
     * pair not listed, such as StyleBass with Volume, throws the logic error.
     */
    @Suppress("unused")
    fun checkPedalAbility(spec: AbilitySpec, pedalValue: PedalFunction) {
        when (this to pedalValue) {
            KeyboardMain to PedalFunction.Articulation1,
            KeyboardLayer to PedalFunction.Articulation1,
            KeyboardLeft to PedalFunction.Articulation1 -> {
                if (spec.dimFlag == DimFlag.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.Articulation2,
            KeyboardLayer to PedalFunction.Articulation2,
            KeyboardLeft to PedalFunction.Articulation2 -> {
                if (spec.previewToggle == PreviewToggle.No)
                    throw CoreError.NoSpecAbility
            }

            // The widest branch: six parts share the one volumePedalAbility flag, so a spec with
            // No there rejects the volume pedal for all six at once.
            KeyboardMain to PedalFunction.Volume,
            KeyboardLayer to PedalFunction.Volume,
            KeyboardLeft to PedalFunction.Volume,
            SongOverall to PedalFunction.Volume,
            StyleOverall to PedalFunction.Volume,
            Mic to PedalFunction.Volume -> {
                if (spec.volumePedalAbility == VolumePedalAbility.No)
                    throw CoreError.NoSpecAbility
            }

            // From here on each pedal function is accepted only for the three keyboard parts, each
            // gated by its own single spec field.
            KeyboardMain to PedalFunction.Sustain,
            KeyboardLayer to PedalFunction.Sustain,
            KeyboardLeft to PedalFunction.Sustain -> {
                if (spec.sustainPedalAbility == SustainPedalAbility.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.Sostenuto,
            KeyboardLayer to PedalFunction.Sostenuto,
            KeyboardLeft to PedalFunction.Sostenuto -> {
                if (spec.sostenutoPedalAbility == SostenutoPedalAbility.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.Soft,
            KeyboardLayer to PedalFunction.Soft,
            KeyboardLeft to PedalFunction.Soft -> {
                if (spec.softPedalAbility == SoftPedalAbility.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.Glide,
            KeyboardLayer to PedalFunction.Glide,
            KeyboardLeft to PedalFunction.Glide -> {
                if (spec.octaveToggle == OctaveToggle.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.Portamento,
            KeyboardLayer to PedalFunction.Portamento,
            KeyboardLeft to PedalFunction.Portamento -> {
                if (spec.portamentoPedalAbility == PortamentoPedalAbility.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.PitchBend,
            KeyboardLayer to PedalFunction.PitchBend,
            KeyboardLeft to PedalFunction.PitchBend -> {
                if (spec.pitchBendPedalAbility == PitchBendPedalAbility.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.Modulation,
            KeyboardLayer to PedalFunction.Modulation,
            KeyboardLeft to PedalFunction.Modulation -> {
                if (spec.tremoloToggle == TremoloToggle.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.ModulationMinus,
            KeyboardLayer to PedalFunction.ModulationMinus,
            KeyboardLeft to PedalFunction.ModulationMinus -> {
                if (spec.expressionToggle == ExpressionToggle.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.ModulationAlt,
            KeyboardLayer to PedalFunction.ModulationAlt,
            KeyboardLeft to PedalFunction.ModulationAlt -> {
                if (spec.humanizeToggle == HumanizeToggle.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.ModulationMinusAlt,
            KeyboardLayer to PedalFunction.ModulationMinusAlt,
            KeyboardLeft to PedalFunction.ModulationMinusAlt -> {
                if (spec.midiThruToggle == MidiThruToggle.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.EffectVariationOnOff,
            KeyboardLayer to PedalFunction.EffectVariationOnOff,
            KeyboardLeft to PedalFunction.EffectVariationOnOff -> {
                if (spec.reverbToggle == ReverbToggle.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.OrganRotarySlowFast,
            KeyboardLayer to PedalFunction.OrganRotarySlowFast,
            KeyboardLeft to PedalFunction.OrganRotarySlowFast -> {
                if (spec.organRotaryPedalAbility == OrganRotaryPedalAbility.No)
                    throw CoreError.NoSpecAbility
            }

            KeyboardMain to PedalFunction.VibeRotorOnOff,
            KeyboardLayer to PedalFunction.VibeRotorOnOff,
            KeyboardLeft to PedalFunction.VibeRotorOnOff -> {
                if (spec.vibeRotorPedalAbility == VibeRotorPedalAbility.No)
                    throw CoreError.NoSpecAbility
            }

            else -> throw LogicErrors.createLogicError("非対応パートです")
        }
    }

    /**
     * Mic is handled here with the usual No test, unlike checkLevelAbility's Yes test; only the
     * two audio inputs reach the else branch.
     */
    @Suppress("unused")
    fun checkPartAbility(spec: AbilitySpec) {
        when (this) {
            KeyboardLayer -> if (spec.controllerRangeMode == ControllerRangeMode.No) throw CoreError.NoSpecAbility
            KeyboardLeft -> if (spec.sustainRangeMode == SustainRangeMode.No) throw CoreError.NoSpecAbility
            KeyboardMain -> if (spec.controllerMaxMode == ControllerMaxMode.No) throw CoreError.NoSpecAbility
            SongOverall -> if (spec.songOverallPartAbility == SongOverallPartAbility.No) throw CoreError.NoSpecAbility
            SongCh01, SongCh02, SongCh03, SongCh04, SongCh05, SongCh06, SongCh07, SongCh08,
            SongCh09, SongCh10, SongCh11, SongCh12, SongCh13, SongCh14, SongCh15, SongCh16 -> if (spec.songChannelPartAbility == SongChannelPartAbility.No) throw CoreError.NoSpecAbility

            StyleOverall -> if (spec.styleOverallPartAbility == StyleOverallPartAbility.No) throw CoreError.NoSpecAbility
            StyleRhythm1, StyleRhythm2, StyleBass, StyleChord1, StyleChord2, StylePad, StylePhrase1, StylePhrase2 -> if (spec.stylePartAbility == StylePartAbility.No) throw CoreError.NoSpecAbility
            Mic -> if (spec.micPartAbility == MicPartAbility.No) throw CoreError.NoSpecAbility
            else -> throw LogicErrors.createLogicError("非対応パートです")
        }
    }

    /**
     * Either field being something other than No is enough, so the layer counts as absent only
     * when both are No; the receiver is not read.
     */
    @Suppress("unused")
    fun isLayerPresent(spec: AbilitySpec): Boolean =
        spec.timbreToggle != TimbreToggle.No || spec.layerSecondaryAbility != LayerSecondaryAbility.No

    @Suppress("unused")
    fun isLeftPresent(spec: AbilitySpec): Boolean =
        spec.leftPrimaryAbility != LeftPrimaryAbility.No || spec.leftSecondaryAbility != LeftSecondaryAbility.No

    @Suppress("unused")
    fun isMainPresent(spec: AbilitySpec): Boolean =
        spec.mainPrimaryAbility != MainPrimaryAbility.No || spec.mainSecondaryAbility != MainSecondaryAbility.No

    /**
     * Covers all 32 entries, so the when has no else and never throws the logic error; an entry
     * added to the enum needs a branch here as well.
     */
    @Suppress("unused")
    fun checkSpecAbility(spec: AbilitySpec) {
        when (this) {
            KeyboardLayer -> if (spec.layerToggle == LayerToggle.No) throw CoreError.NoSpecAbility
            KeyboardLeft -> if (spec.triStateLeftOn == TriStateLeftOn.No) throw CoreError.NoSpecAbility
            // MainSpecAbility, like MicSpecAbility and OmniToggle below, must equal Yes, whereas
            // the other branches reject only No.
            KeyboardMain -> if (spec.mainSpecAbility != MainSpecAbility.Yes) throw CoreError.NoSpecAbility
            SongOverall -> if (spec.maxSixtyFourMode == MaxSixtyFourMode.No) throw CoreError.NoSpecAbility
            SongCh01, SongCh02, SongCh03, SongCh04, SongCh05, SongCh06, SongCh07, SongCh08,
            SongCh09, SongCh10, SongCh11, SongCh12, SongCh13, SongCh14, SongCh15, SongCh16 -> if (spec.songChannelSpecAbility == SongChannelSpecAbility.No) throw CoreError.NoSpecAbility

            StyleOverall -> if (spec.styleOverallSpecAbility == StyleOverallSpecAbility.No) throw CoreError.NoSpecAbility
            StyleRhythm1, StyleRhythm2, StyleBass, StyleChord1, StyleChord2, StylePad, StylePhrase1, StylePhrase2 -> if (spec.styleSpecAbility == StyleSpecAbility.No) throw CoreError.NoSpecAbility
            WirelessLANAudio -> if (spec.levelPreset == LevelPreset.No) throw CoreError.NoSpecAbility
            Mic -> if (spec.micSpecAbility != MicSpecAbility.Yes) throw CoreError.NoSpecAbility
            AuxIn -> if (spec.omniToggle != OmniToggle.Yes) throw CoreError.NoSpecAbility
        }
    }

    /**
     * Maps SongChNN to MIDI channel NN, for example SongCh10 to MIDIChannel.Ch10. Every other
     * part, SongOverall included, has no channel and yields null, so callers must handle the null
     * case.
     */
    fun midiChannel(): MIDIChannel? = when (this) {
        SongCh01 -> MIDIChannel.Ch01
        SongCh02 -> MIDIChannel.Ch02
        SongCh03 -> MIDIChannel.Ch03
        SongCh04 -> MIDIChannel.Ch04
        SongCh05 -> MIDIChannel.Ch05
        SongCh06 -> MIDIChannel.Ch06
        SongCh07 -> MIDIChannel.Ch07
        SongCh08 -> MIDIChannel.Ch08
        SongCh09 -> MIDIChannel.Ch09
        SongCh10 -> MIDIChannel.Ch10
        SongCh11 -> MIDIChannel.Ch11
        SongCh12 -> MIDIChannel.Ch12
        SongCh13 -> MIDIChannel.Ch13
        SongCh14 -> MIDIChannel.Ch14
        SongCh15 -> MIDIChannel.Ch15
        SongCh16 -> MIDIChannel.Ch16
        else -> null
    }

    /**
     * Only the layer and left parts can be disabled, and only when the spec's range mode is one of
     * the listed When...On values; then the result is the part's current on/off value from
     * state.part, so switching the part on disables it. Any other range mode, or any other part,
     * gives false.
     */
    @Suppress("unused")
    fun isDisabledInState(state: AppState) = when (this) {
        KeyboardLayer -> if (state.spec.controllerRangeMode == ControllerRangeMode.Max10WhenLayerOn || state.spec.controllerRangeMode == ControllerRangeMode.Max40WhenLayerOn || state.spec.controllerRangeMode == ControllerRangeMode.Max127WhenLayerOn) state.part.getOnOffOf(this).value
        else false

        KeyboardLeft -> if (state.spec.sustainRangeMode == SustainRangeMode.Max40WhenLeftOn || state.spec.sustainRangeMode == SustainRangeMode.Max127WhenLeftOn) state.part.getOnOffOf(this).value
        else false

        else -> false
    }

    // checkPedalAbility under the names the pedal use cases call it by
    fun requirePedalAbility(spec: AbilitySpec, pedalValue: PedalFunction) = checkPedalAbility(spec, pedalValue)

    /**
     * Checks whichever pedal function is passed, not just Sustain; it is checkPedalAbility
     * unchanged.
     */
    fun requireSustainSupport(spec: AbilitySpec, pedalValue: PedalFunction) = checkPedalAbility(spec, pedalValue)

    /**
     * All three aliases throw on failure; appliesTo and isEnabledFor below are the Boolean forms
     * of the same check.
     */
    fun checkPedalFunctionSupport(spec: AbilitySpec, pedalValue: PedalFunction) = checkPedalAbility(spec, pedalValue)
    // The on/off switch check under the name the part toggles call it by, and the pedal check
    // under the name the settings loader reads it by
    fun checkAbility(spec: AbilitySpec) = checkLevelAbility(spec)
    /**
     * The Boolean form: any failure, including a pair that checkPedalAbility does not list,
     * becomes false instead of an exception.
     */
    fun appliesTo(spec: AbilitySpec, pedalValue: PedalFunction): Boolean = isPedalAvailable(spec, pedalValue)
    /**
     * This overload of checkSpecAbility is chosen by its second argument and runs the pedal check,
     * not the one-argument part ability check it shares a name with.
     */
    fun checkSpecAbility(spec: AbilitySpec, pedalValue: PedalFunction) = checkPedalAbility(spec, pedalValue)
    // The checks under the names the registration loaders call them by. As the sync steps read the
    // spec: pan is checkSwitchAbility, part on/off checkLevelAbility, reverb depth checkPartAbility,
    // volume checkSpecAbility, octave hasActiveSpec and the voice isPartPresent.
    fun validatePan(spec: AbilitySpec) = checkSwitchAbility(spec)
    /**
     * validatePartOnOff and requirePartOnOff make the same call, and both throw rather than return
     * false.
     */
    fun validatePartOnOff(spec: AbilitySpec) = checkLevelAbility(spec)
    fun requirePartOnOff(spec: AbilitySpec) = checkLevelAbility(spec)
    /**
     * validateVolume and checkAvailable throw only NoSpecAbility, since checkSpecAbility has a
     * branch for every part.
     */
    fun validateVolume(spec: AbilitySpec) = checkSpecAbility(spec)
    fun checkAvailable(spec: AbilitySpec) = checkSpecAbility(spec)
    /**
     * Returns false for every part other than the three keyboard parts, whatever the spec holds.
     */
    fun isSupported(spec: AbilitySpec): Boolean = hasActiveSpec(spec)
    fun hasVoiceSetting(spec: AbilitySpec): Boolean = isPartPresent(spec)
    // Whether the model has the part, as the voice set initializer asks it
    fun isEnabled(spec: AbilitySpec): Boolean = isPartPresent(spec)
    // The same checks under the names the song category's loader calls them by
    fun checkVolumeSupported(spec: AbilitySpec) = checkSpecAbility(spec)
    fun checkPanSupported(spec: AbilitySpec) = checkSwitchAbility(spec)
    /**
     * Reverb depth goes to checkPartAbility and pan to checkSwitchAbility here too, the same
     * pairing validatePan uses.
     */
    fun checkReverbDepthSupported(spec: AbilitySpec) = checkPartAbility(spec)
    fun checkPartOnOffSupported(spec: AbilitySpec) = checkLevelAbility(spec)
    // And under the names the system group's loader calls them by: the mic's on/off and reverb
    // depth, a part's volume, and a pedal function's availability
    fun checkOn(spec: AbilitySpec) = checkLevelAbility(spec)
    /**
     * checkOff runs checkPartAbility and tests no off state; for Mic that means testing
     * micPartAbility.
     */
    fun checkOff(spec: AbilitySpec) = checkPartAbility(spec)
    /**
     * Throws only NoSpecAbility, because checkSpecAbility covers every part.
     */
    fun applyTo(spec: AbilitySpec) = checkSpecAbility(spec)
    fun isEnabledFor(spec: AbilitySpec, pedalValue: PedalFunction): Boolean = isPedalAvailable(spec, pedalValue)
    // The checks under the names the registration part value maker filters by (reg): volume,
    // on/off, octave, voice, reverb depth and its chorus (the pan)
    fun supportsVolume(spec: AbilitySpec): Boolean = isAbilityAvailable(spec)
    /**
     * Each of these wraps a throwing check and turns its exception into false, so filtering a part
     * list with them drops the failing parts without any try block at the call site.
     */
    fun supportsOnOff(spec: AbilitySpec): Boolean = isLevelAvailable(spec)
    fun supportsOctave(spec: AbilitySpec): Boolean = hasActiveSpec(spec)
    fun supportsVoice(spec: AbilitySpec): Boolean = isPartPresent(spec)
    /**
     * Reverb maps to checkPartAbility and chorus to checkSwitchAbility, matching
     * checkReverbDepthSupported and checkPanSupported above.
     */
    fun supportsReverb(spec: AbilitySpec): Boolean = isPartAvailable(spec)
    fun supportsChorus(spec: AbilitySpec): Boolean = isSwitchAvailable(spec)
    // And the pedal function check and the mic's reverb depth and on/off checks under the names the
    // registration system group maker calls them by (reg)
    fun isAssignable(spec: AbilitySpec, pedalValue: PedalFunction): Boolean = isPedalAvailable(spec, pedalValue)
    /**
     * levelSetting throws from checkPartAbility and onOffSetting from checkLevelAbility; neither
     * returns a value, they only pass or throw.
     */
    fun levelSetting(spec: AbilitySpec) = checkPartAbility(spec)
    fun onOffSetting(spec: AbilitySpec) = checkLevelAbility(spec)
    // Whether the model lacks the part's reverb depth, as the reverb depth sync asks it (reg)
    fun isUnavailable(state: AppState): Boolean = !isPartAvailable(state.spec)
}
