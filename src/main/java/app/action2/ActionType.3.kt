package app.action2

import app.model.Message.ProtoEnum

// Action types, each carrying its wire number and name.
sealed class ActionType(
    val number: Int,
    val name: String
) : ProtoEnum {

    /**
     * This is a sealed class rather than an enum, so there is no generated values() list and no
     * ordinal. Declaration order carries no meaning, and any lookup from number to object has to
     * name each new object itself. Adding an object also stops every exhaustive when over
     * ActionType without an else branch from compiling until it handles the new case. None is the
     * only entry numbered 0.
     */
    object None : ActionType(0, "ActionType_NONE")
    /**
     * Every number is a fixed literal, not derived from its position or from other entries.
     * Nothing here checks numbers for uniqueness, so a new entry needs a number that appears
     * nowhere else in this list.
     */
    object Connection : ActionType(100027, "ActionType_SET_CONNECTION")
    object SelectNetworkUpdate : ActionType(100048, "ActionType_SELECT_NETWORK_UPDATE")
    object SelectNetworkOther : ActionType(100050, "ActionType_SELECT_NETWORK_OTHER")

    object SetDefaultIacDepth : ActionType(38, "ActionType_SET_DEFAULT_IAC_DEPTH")
    object SetDefaultBrillianceUserHigh : ActionType(16, "ActionType_SET_DEFAULT_BRILLIANCE_USER_HIGH")
    object SetDefaultBrillianceUserLow : ActionType(14, "ActionType_SET_DEFAULT_BRILLIANCE_USER_LOW")
    object SetDefaultBrillianceUserMid : ActionType(15, "ActionType_SET_DEFAULT_BRILLIANCE_USER_MID")
    object SetDefaultMastertune : ActionType(20, "ActionType_SET_DEFAULT_MASTERTUNE")

    object SetArrangementScorePattern : ActionType(139432, "ActionType_SET_ARRANGEMENT_SCORE_PATTERN")
    object SetArrangementBacking : ActionType(405442, "ActionType_SET_ARRANGEMENT_BACKING")
    object SetArrangementStyle : ActionType(982354, "ActionType_SET_ARRANGEMENT_STYLE")
    object SetApv : ActionType(181039, "ActionType_SET_APV")
    /**
     * The compound select-and-move variants are separate types with their own numbers. None is
     * built from SelectSong (150) plus a screen code: SelectSongAndMoveToSongMain is 431786.
     */
    object SelectSong : ActionType(150, "ActionType_SELECT_SONG")
    object SelectSongAndMoveToSongMain : ActionType(431786, "ActionType_SELECT_SONG_AND_MOVE_TO_SONG_MAIN")
    object SelectSongAndExitSongSelectSearch : ActionType(438793, "ActionType_SELECT_SONG_AND_EXIT_SONG_SELECT_SEARCH")
    object SelectStyleAndMoveToStyleMain : ActionType(124383, "ActionType_SELECT_STYLE_AND_MOVE_TO_STYLE_MAIN")
    object SelectStyleAndMoveToSongMain : ActionType(674230, "ActionType_SELECT_STYLE_AND_MOVE_TO_SONG_MAIN")
    object SelectStyleAndExitStyleSelectSearch : ActionType(483760, "ActionType_SELECT_STYLE_AND_EXIT_STYLE_SELECT_SEARCH")
    object SelectMainVoiceAndMoveToVoiceMain : ActionType(923457, "ActionType_SELECT_MAIN_VOICE_AND_MOVE_TO_VOICE_MAIN")

    object SetDamperResonance : ActionType(982734, "ActionType_SET_DAMPER_RESONANCE")
    object SetDefaultDamperResonance : ActionType(892374, "ActionType_SET_DEFAULT_DAMPER_RESONANCE")
    object SetDefaultKeyboardMainReverbDepth : ActionType(871517, "ActionType_SET_DEFAULT_KEYBOARD_MAIN_REVERB_DEPTH")
    object SetDefaultMicReverbDepth : ActionType(534908, "ActionType_SET_DEFAULT_MIC_REVERB_DEPTH")
    object SetDefaultPartReverbDepth : ActionType(987150, "ActionType_SET_DEFAULT_PART_REVERB_DEPTH")
    object SetDamperResonanceOnOff : ActionType(213098, "ActionType_SET_DAMPER_RESONANCE_ON_OFF")
    object SetAuxPedalPolarity : ActionType(897423, "ActionType_SET_AUX_PEDAL_POLARITY")

    object SetAutoPowerOff : ActionType(829337, "ActionType_SET_AUTO_POWER_OFF")
    object SetAuxOutVolume : ActionType(178641, "ActionType_SET_AUX_OUT_VOLUME")

    object SetAudioRecordingFormat : ActionType(904238, "ActionType_SET_AUDIO_RECORDING_FORMAT")
    object SetAudioTransposeSongViaSlider : ActionType(333982, "ActionType_SET_AUDIO_TRANSPOSE_SONG_VIA_SLIDER")
    object SetAudioSongTempo : ActionType(882112, "ActionType_SET_AUDIO_SONG_TEMPO")
    object SetAudioFineTune : ActionType(682354, "ActionType_SET_AUDIO_FINE_TUNE")
    object SetDefaultAudioTransposeSongViaSlider: ActionType(110002, "ActionType_SET_DEFAULT_AUDIO_TRANSPOSE_SONG_VIA_SLIDER")
    object SetDefaultAudioSongTempo: ActionType(777222, "ActionType_SET_DEFAULT_AUDIO_SONG_TEMPO")
    object SetDefaultAudioFineTune: ActionType(382354, "ActionType_SET_DEFAULT_AUDIO_FINE_TUNE")

    object SetBrightness: ActionType(837964, "ActionType_SET_BRIGHTNESS")
    object SetDefaultMidiTransposeSongViaSlider: ActionType(110003, "ActionType_SET_DEFAULT_MIDI_TRANSPOSE_SONG_VIA_SLIDER")
    object SetDefaultMidiSongRelativeTempo: ActionType(980267, "ActionType_SET_DEFAULT_MIDI_SONG_RELATIVE_TEMPO")
    object SetDefaultMidiSongAbsoluteTempo: ActionType(900067, "ActionType_SET_DEFAULT_MIDI_SONG_ABSOLUTE_TEMPO")
    object SetDefaultBrightness: ActionType(641211, "ActionType_SET_DEFAULT_BRIGHTNESS")

    object SelectNextTouchCurve : ActionType(491982, "ActionType_SELECT_NEXT_TOUCH_CURVE")
    object SelectPreviousTouchCurve : ActionType(297711, "ActionType_SELECT_PREVIOUS_TOUCH_CURVE")
    object SetDefaultFixVelocity: ActionType(127190, "ActionType_SET_DEFAULT_FIX_VELOCITY")
    object SetDefaultKeyOffSampling: ActionType(782365, "ActionType_SET_DEFAULT_KEY_OFF_SAMPLING")
    object SetDefaultHalfPedalPoint: ActionType(952775, "ActionType_SET_DEFAULT_HALF_PEDAL_POINT")
    object SetDefaultEachKeySettingVolume: ActionType(178287, "ActionType_SET_DEFAULT_EACH_KEY_SETTING_VOLUME")
    object SetDefaultEachKeySettingTune: ActionType(149881, "ActionType_SET_DEFAULT_EACH_KEY_SETTING_TUNE")
    object SetDefaultEachKeySettingKeyboard: ActionType(608820, "ActionType_SET_DEFAULT_EACH_KEY_SETTING_KEYBOARD")
    object SetDefaultBodyResonance: ActionType(682934, "ActionType_SET_DEFAULT_BODY_RESONANCE")
    object SetDefaultAliquotResonance : ActionType(427422, "ActionType_SET_DEFAULT_ALIQUOT_RESONANCE")
    object SetBodyResonance : ActionType(239458, "ActionType_SET_BODY_RESONANCE")
    object SetAliquotResonance : ActionType(182963, "ActionType_SET_ALIQUOT_RESONANCE")

    object SelectMusicLibraryItem: ActionType(947224, "ActionType_SELECT_MUSIC_LIBRARY_ITEM")
    /**
     * Name strings are literals and do not follow mechanically from the object names. SetABRepeatA
     * becomes ActionType_SET_A_B_REPEAT_A, and SetAudioeditTrimmingRange uses AUDIOEDIT as one
     * word. Copy both the number and the name as given rather than generating them.
     */
    object SetABRepeatA: ActionType(552211, "ActionType_SET_A_B_REPEAT_A")
    object SetABRepeatB: ActionType(987897, "ActionType_SET_A_B_REPEAT_B")

    object SetDamperNoise: ActionType(897432, "ActionType_SET_DAMPER_NOISE")

    /**
     * A setting and its default variant have no fixed offset between their numbers.
     * SetBrillianceUserLow is 11 and SetDefaultBrillianceUserLow is 14, a gap of 3.
     * SetBodyResonance is 239458 while SetDefaultBodyResonance is 682934.
     */
    object SetBrillianceUserHigh: ActionType(13, "ActionType_SET_BRILLIANCE_USER_High")
    object SetBrillianceUserLow: ActionType(11, "ActionType_SET_BRILLIANCE_USER_LOW")
    object SetBrillianceUserMid: ActionType(12, "ActionType_SET_BRILLIANCE_USER_MID")
    object SetBrilliance: ActionType(10, "ActionType_SET_BRILLIANCE")

    object SetDefaultMicVolume : ActionType(432678, "ActionType_SET_DEFAULT_MIC_VOLUME")
    object SetDefaultLeadVocalVolume : ActionType(456789, "ActionType_SET_DEFAULT_LEAD_VOCAL_VOLUME")
    object SetDefaultHarmonyVolume : ActionType(111654, "ActionType_SET_DEFAULT_HARMONY_VOLUME")
    object SetDefaultPartPanKeyboard : ActionType(954824, "ActionType_SET_DEFAULT_PART_PAN_KEYBOARD")
    object SetDefaultPartPan : ActionType(439733, "ActionType_SET_DEFAULT_PART_PAN")

    object SetChordDetectionArea : ActionType(591256, "ActionType_SET_CHORD_DETECTION_AREA")

    object SelectSongAndMoveToVoiceMain : ActionType(778877, "ActionType_SELECT_SONG_AND_MOVE_TO_VOICE_MAIN")

    object SetDefaultMastereqGainBand1 : ActionType(134530, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND1")
    object SetDefaultMastereqGainBand2 : ActionType(331813, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND2")
    object SetDefaultMastereqGainBand3 : ActionType(208705, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND3")
    object SetDefaultMastereqGainBand4 : ActionType(478256, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND4")
    object SetDefaultMastereqGainBand5 : ActionType(529131, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND5")

    /**
     * Band numbers do not follow band order: Band1 is 115986, Band2 628885 and Band3 858540. A
     * band index therefore cannot be turned into its ActionType by arithmetic and needs an
     * explicit mapping.
     */
    object SelectMastereqBand1 : ActionType(115986, "ActionType_SELECT_MASTEREQ_BAND1")
    object SelectMastereqBand2 : ActionType(628885, "ActionType_SELECT_MASTEREQ_BAND2")
    object SelectMastereqBand3 : ActionType(858540, "ActionType_SELECT_MASTEREQ_BAND3")
    object SelectMastereqBand4 : ActionType(392566, "ActionType_SELECT_MASTEREQ_BAND4")
    object SelectMastereqBand5 : ActionType(550370, "ActionType_SELECT_MASTEREQ_BAND5")

    /**
     * Q defaults exist only for bands 2 to 4 and are listed in descending band order. Reordering
     * these lines changes nothing, because each value is carried by its own literal.
     */
    object SetDefaultMastereqQBand4 : ActionType(813374, "ActionType_SET_DEFAULT_MASTEREQ_Q_BAND4")
    object SetDefaultMastereqQBand3 : ActionType(687754, "ActionType_SET_DEFAULT_MASTEREQ_Q_BAND3")
    object SetDefaultMastereqQBand2 : ActionType(540779, "ActionType_SET_DEFAULT_MASTEREQ_Q_BAND2")

    object SetDefaultMetronomeVolume : ActionType(891563, "ActionType_SET_DEFAULT_METRONOME_VOLUME")
    object SetDefaultMetronomeTempo : ActionType(642465, "ActionType_SET_DEFAULT_METRONOME_TEMPO")
    object SetDefaultMetronomeRhythmVolume : ActionType(389752, "ActionType_SET_DEFAULT_METRONOME_RHYTHM_VOLUME")

    object SetCurrentDemo : ActionType(541554, "ActionType_SET_CURRENT_DEMO")
    object SetDefaultDemoPlayPosition : ActionType(531643, "ActionType_SET_DEFAULT_DEMO_PLAY_POSITION")

    object SetBeatRhythmType : ActionType(952057, "ActionType_SET_BEAT_RHYTHM_TYPE")

    object SetAutoSectionChangeSensitivity : ActionType(274564, "ActionType_SET_AUTO_SECTION_CHANGE_SENSITIVITY")
    object SetAutoSectionChangeTiming : ActionType(545812, "ActionType_SET_AUTO_SECTION_CHANGE_TIMING")

    object CancelReAnalysis : ActionType(735539, "ActionType_CANCEL_RE_ANALYSIS")

    object SelectSongAndMoveToSongSelectSearch : ActionType(919519, "ActionType_SELECT_SONG_AND_MOVE_TO_SONG_SELECT_SEARCH")
    object SelectSongAndMoveToGuitarSession : ActionType(334397, "ActionType_SELECT_SONG_AND_MOVE_TO_GUITAR_SESSION")
    object SelectSongAndMoveToAiBandGuitarMain : ActionType(192396, "ActionType_SELECT_SONG_AND_MOVE_TO_AI_BAND_GUITAR_MAIN")
    object SelectSongAndMoveToSongSelectList : ActionType(571401, "ActionType_SELECT_SONG_AND_MOVE_TO_SONG_SELECT_LIST")

    /**
     * Model-specific defaults are distinct types. They share no number with the generic
     * SetDefaultAliquotResonance (427422) or SetDefaultBodyResonance (682934), so one cannot stand
     * in for the other.
     */
    object SetDefaultAliquotResonanceAsMoxFModel : ActionType(392890, "ActionType_SET_DEFAULT_ALIQUOT_RESONANCE_AS_MOX_F_MODEL")
    object SetDefaultBodyResonanceAsMoxFModel : ActionType(965232, "ActionType_SET_DEFAULT_BODY_RESONANCE_AS_MOX_F_MODEL")
    object SetDefaultAliquotResonanceAsCpModel : ActionType(667047, "ActionType_SET_DEFAULT_ALIQUOT_RESONANCE_AS_CP_MODEL")
    object SetDefaultBodyResonanceAsCpModel : ActionType(353681, "ActionType_SET_DEFAULT_BODY_RESONANCE_AS_CP_MODEL")

    object SetDefaultDamperResonanceAsMoxFModel : ActionType(854540, "ActionType_SET_DEFAULT_DAMPER_RESONANCE_AS_MOX_F_MODEL")
    object SetDefaultDamperResonanceAsCpModel : ActionType(984282, "ActionType_SET_DEFAULT_DAMPER_RESONANCE_AS_CP_MODEL")

    /**
     * The target value is part of the type itself, as in 0 dB or Q 1.0. The ActionType carries
     * only its number and name, never a separate value.
     */
    object SetDefaultMastereqBand1GainAs0db : ActionType(196575, "ActionType_SET_DEFAULT_MASTEREQ_BAND1_GAIN_AS_0DB")
    object SetDefaultMastereqBand3GainAs0db : ActionType(507218, "ActionType_SET_DEFAULT_MASTEREQ_BAND3_GAIN_AS_0DB")
    object SetDefaultMastereqBand2QAs1_0 : ActionType(410474, "ActionType_SET_DEFAULT_MASTEREQ_BAND2_Q_AS_1_0")
    object SetDefaultMastereqBand3QAs1_0 : ActionType(328978, "ActionType_SET_DEFAULT_MASTEREQ_BAND3_Q_AS_1_0")
    object SetDefaultMastereqBand4QAs1_0 : ActionType(625754, "ActionType_SET_DEFAULT_MASTEREQ_BAND4_Q_AS_1_0")
    object SetDefaultMasterEqTypeUserLow : ActionType(173214, "ActionType_SET_DEFAULT_MASTER_EQ_TYPE_USER_LOW")
    object SetDefaultMasterEqTypeUserHigh : ActionType(516775, "ActionType_SET_DEFAULT_MASTER_EQ_TYPE_USER_HIGH")
    object SetDefaultMasterEqTypeUserMid : ActionType(263615, "ActionType_SET_DEFAULT_MASTER_EQ_TYPE_USER_MID")

    object SetAudioeditTrimmingRange : ActionType(671701, "ActionType_SET_AUDIOEDIT_TRIMMING_RANGE")
    /**
     * There are sixteen recording slots (A1–A8, B1–B8) and sixteen play/stop slots, each numbered
     * independently. A1 is 10015, A2 is 226697 and B8 is 3194, so selecting a slot by index needs
     * an explicit table, not an offset from a base number.
     */
    object RecordingStartLoopA1_Oldtype: ActionType(10015, "ActionType_RECORDING_START_LOOP_A1_OLDTYPE")
    object RecordingStartLoopA2_Oldtype: ActionType(226697, "ActionType_RECORDING_START_LOOP_A2_OLDTYPE")
    object RecordingStartLoopA3_Oldtype: ActionType(246332, "ActionType_RECORDING_START_LOOP_A3_OLDTYPE")
    object RecordingStartLoopA4_Oldtype: ActionType(69482, "ActionType_RECORDING_START_LOOP_A4_OLDTYPE")
    object RecordingStartLoopA5_Oldtype: ActionType(86995, "ActionType_RECORDING_START_LOOP_A5_OLDTYPE")
    object RecordingStartLoopA6_Oldtype: ActionType(49033, "ActionType_RECORDING_START_LOOP_A6_OLDTYPE")
    object RecordingStartLoopA7_Oldtype: ActionType(55062, "ActionType_RECORDING_START_LOOP_A7_OLDTYPE")
    object RecordingStartLoopA8_Oldtype: ActionType(77554, "ActionType_RECORDING_START_LOOP_A8_OLDTYPE")
    object RecordingStartLoopB1_Oldtype: ActionType(226539, "ActionType_RECORDING_START_LOOP_B1_OLDTYPE")
    object RecordingStartLoopB2_Oldtype: ActionType(256839, "ActionType_RECORDING_START_LOOP_B2_OLDTYPE")
    object RecordingStartLoopB3_Oldtype: ActionType(93402, "ActionType_RECORDING_START_LOOP_B3_OLDTYPE")
    object RecordingStartLoopB4_Oldtype: ActionType(464028, "ActionType_RECORDING_START_LOOP_B4_OLDTYPE")
    object RecordingStartLoopB5_Oldtype: ActionType(552314, "ActionType_RECORDING_START_LOOP_B5_OLDTYPE")
    object RecordingStartLoopB6_Oldtype: ActionType(501334, "ActionType_RECORDING_START_LOOP_B6_OLDTYPE")
    object RecordingStartLoopB7_Oldtype: ActionType(263542, "ActionType_RECORDING_START_LOOP_B7_OLDTYPE")
    object RecordingStartLoopB8_Oldtype: ActionType(3194, "ActionType_RECORDING_START_LOOP_B8_OLDTYPE")
    object PlayStopLoopA1_Oldtype: ActionType(230618, "ActionType_PLAY_STOP_LOOP_A1_OLDTYPE")
    object PlayStopLoopA2_Oldtype: ActionType(59652, "ActionType_PLAY_STOP_LOOP_A2_OLDTYPE")
    object PlayStopLoopA3_Oldtype: ActionType(539443, "ActionType_PLAY_STOP_LOOP_A3_OLDTYPE")
    object PlayStopLoopA4_Oldtype: ActionType(743252, "ActionType_PLAY_STOP_LOOP_A4_OLDTYPE")
    object PlayStopLoopA5_Oldtype: ActionType(233655, "ActionType_PLAY_STOP_LOOP_A5_OLDTYPE")
    object PlayStopLoopA6_Oldtype: ActionType(576153, "ActionType_PLAY_STOP_LOOP_A6_OLDTYPE")
    object PlayStopLoopA7_Oldtype: ActionType(582548, "ActionType_PLAY_STOP_LOOP_A7_OLDTYPE")
    object PlayStopLoopA8_Oldtype: ActionType(703146, "ActionType_PLAY_STOP_LOOP_A8_OLDTYPE")
    object PlayStopLoopB1_Oldtype: ActionType(565459, "ActionType_PLAY_STOP_LOOP_B1_OLDTYPE")
    object PlayStopLoopB2_Oldtype: ActionType(565798, "ActionType_PLAY_STOP_LOOP_B2_OLDTYPE")
    object PlayStopLoopB3_Oldtype: ActionType(150622, "ActionType_PLAY_STOP_LOOP_B3_OLDTYPE")
    object PlayStopLoopB4_Oldtype: ActionType(443088, "ActionType_PLAY_STOP_LOOP_B4_OLDTYPE")
    object PlayStopLoopB5_Oldtype: ActionType(376414, "ActionType_PLAY_STOP_LOOP_B5_OLDTYPE")
    object PlayStopLoopB6_Oldtype: ActionType(220890, "ActionType_PLAY_STOP_LOOP_B6_OLDTYPE")
    object PlayStopLoopB7_Oldtype: ActionType(575977, "ActionType_PLAY_STOP_LOOP_B7_OLDTYPE")
    object PlayStopLoopB8_Oldtype: ActionType(180918, "ActionType_PLAY_STOP_LOOP_B8_OLDTYPE")
    object StopAllLoop_Oldtype: ActionType(623109, "ActionType_STOP_ALL_LOOP_OLDTYPE")
    /**
     * Each record device is its own type. Choosing a device means picking the matching object,
     * since ActionType has no field for a device argument.
     */
    object SetUSBAudioRecordDevice: ActionType(639798, "ActionType_SET_USB_AUDIO_RECORD_DEVICE")
    object SetBluetoothAudioRecordDevice: ActionType(620214, "ActionType_SET_BLUETOOTH_AUDIO_RECORD_DEVICE")
    object SetSDAudioRecordDevice: ActionType(290478, "ActionType_SET_SD_AUDIO_RECORD_DEVICE")
    object SetInternalAudioRecordDevice: ActionType(551985, "ActionType_SET_INTERNAL_AUDIO_RECORD_DEVICE")
    object ContinueRecordingEdit: ActionType(705040, "ActionType_CONTINUE_RECORDING_EDIT")
    object RecordingPause: ActionType(583200, "ActionType_RECORDING_PAUSE")
    object RecordingResume: ActionType(483097, "ActionType_RECORDING_RESUME")

    object SetKeyboardReverbShortLevel : ActionType(794806, "ActionType_SET_KEYBOARD_REVERB_SHORT_LEVEL")
    object SetMixerPart : ActionType(901052, "ActionType_SET_MIXER_PART")
    object ExitMixer : ActionType(113132, "ActionType_EXIT_MIXER")
}
