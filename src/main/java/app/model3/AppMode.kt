/*
 * Defines the application modes as a protobuf enum for the pbandk library. Each named mode is a
 * singleton object that carries a fixed integer value and a name string, and any other integer is
 * wrapped in an Unrecognized instance. Equality, hashing and lookup all depend only on the
 * integer, so a mode is identified by its value rather than by its object or its name. The
 * companion holds a lazily built list of modes: fromValue scans that list in order and falls back
 * to Unrecognized when nothing matches. SaveRecordedSong and OverwriteRecordedSong are aliases
 * that return existing objects.
 */
package app.model3

import pbandk.Message

/**
 * Because the class is sealed, its subclasses are limited to the ones Kotlin allows next to it. A
 * `when` over an AppMode can then be checked for exhaustiveness, and Unrecognized is the one
 * branch that is a class rather than an object. Every subclass inherits equals, hashCode and
 * toString from here, so none of them compares or prints differently.
 */
public sealed class AppMode(
    override val value: Int,
    public open val name: String? = null,
) : Message.Enum {
    /**
     * Compares values only, ignoring the name and the concrete class. Unrecognized(3000) ==
     * SongMain is true, and two separate Unrecognized(7) instances are equal to each other. Every
     * subclass uses this same method, so the relation is symmetric: SongMain == Unrecognized(3000)
     * is also true.
     */
    override fun equals(other: Any?): Boolean = other is AppMode && other.value == value

    /**
     * Agrees with equals because it hashes the same single field, so values that compare equal
     * hash alike. Int.hashCode returns the int itself: PianoSettingMenu hashes to 1. In a set or
     * map key, Unrecognized(1) and PianoSettingMenu therefore land on the same entry.
     */
    override fun hashCode(): Int = value.hashCode()

    /**
     * Prints the name string, or the literal UNRECOGNIZED when the name is null. PianoMain prints
     * "AppMode.AppMode_PIANO_MAIN(value=0)". Unrecognized(7) prints
     * "AppMode.UNRECOGNIZED(value=7)". Two modes that share a value are equal, but they would
     * still print differently when their names differ.
     */
    override fun toString(): String = "AppMode.${name ?: "UNRECOGNIZED"}(value=$value)"

    /**
     * Value 0 is the number that protobuf gives an unset enum field. A 0 therefore reaches
     * fromValue and comes back as this object, not as Unrecognized.
     */
    public object PianoMain : AppMode(0, "AppMode_PIANO_MAIN")

    /**
     * Declaration order here does not follow value order. This object has 2, while
     * PianoSettingMenu, declared further down, has 1. Nothing in the class depends on declaration
     * order; fromValue follows the order of the companion's list instead.
     */
    public object PianoSettingLidPosition : AppMode(2, "AppMode_PIANO_SETTING_LID_POSITION")

    /**
     * Values are neither contiguous nor ascending: small literals such as 0, 1 and 2 sit beside
     * six-digit ones like this 517889. No value can be computed from a neighbour's, so any code
     * that needs a particular mode has to name the object or pass its exact literal.
     */
    public object PianoMainInformation : AppMode(517889, "AppMode_PIANO_MAIN_INFORMATION")

    public object PianoSettingAliquotResonance : AppMode(987452, "AppMode_PIANO_SETTING_ALIQUOT_RESONANCE")

    public object PianoSettingBodyResonance : AppMode(700320, "AppMode_PIANO_SETTING_BODY_RESONANCE")

    public object PianoSettingBrightness : AppMode(667809, "AppMode_PIANO_SETTING_BRIGHTNESS")

    public object PianoSettingDamperNoise : AppMode(663347, "AppMode_PIANO_SETTING_DAMPER_NOISE")

    public object PianoSettingDamperResonance : AppMode(555075, "AppMode_PIANO_SETTING_DAMPER_RESONANCE")

    public object PianoSettingDamperResonanceOnOff : AppMode(652682, "AppMode_PIANO_SETTING_DAMPER_RESONANCE_ON_OFF")

    public object PianoSettingEachKeySetting : AppMode(508172, "AppMode_PIANO_SETTING_EACH_KEY_SETTING")

    /**
     * The confirm modes that follow the each-key setting are separate objects with their own
     * unrelated values (182456 and 926457). Moving into or out of them is a change of AppMode like
     * any other; the parent's value has no part in them.
     */
    public object PianoSettingEachKeySettingResetConfirm : AppMode(182456, "AppMode_PIANO_SETTING_EACH_KEY_SETTING_RESET_CONFIRM")

    public object PianoSettingEachKeySettingSelectNoteKeyboardConfirm : AppMode(926457, "AppMode_PIANO_SETTING_EACH_KEY_SETTING_SELECT_NOTE_KEYBOARD_CONFIRM")

    public object PianoSettingEnvironment : AppMode(438983, "AppMode_PIANO_SETTING_ENVIRONMENT")

    public object PianoSettingGrandExpressionModeling : AppMode(181039, "AppMode_PIANO_SETTING_GRAND_EXPRESSION_MODELING")

    /**
     * This piano-setting half-pedal mode is a different object, with a different value, from the
     * UtilityPedal*HalfPedalPoint and UtilitySimplePedalHalfPedalPoint modes further down.
     * Comparing against one of them never matches the others.
     */
    public object PianoSettingHalfPedalPoint : AppMode(946682, "AppMode_PIANO_SETTING_HALF_PEDAL_POINT")

    public object PianoSettingKeyOffSampling : AppMode(329771, "AppMode_PIANO_SETTING_KEY_OFF_SAMPLING")

    public object PianoSettingMasterTune : AppMode(286152, "AppMode_PIANO_SETTING_MASTER_TUNE")

    /**
     * Holds value 1, so together with PianoMain (0) and PianoSettingLidPosition (2) the three
     * smallest values are all piano modes. They are still scattered through the declarations.
     */
    public object PianoSettingMenu : AppMode(1, "AppMode_PIANO_SETTING_MENU")

    public object PianoSettingStringResonance : AppMode(368222, "AppMode_PIANO_SETTING_STRING_RESONANCE")

    public object PianoSettingTouchCurve : AppMode(720434, "AppMode_PIANO_SETTING_TOUCH_CURVE")

    public object PianoSettingVrm : AppMode(467675, "AppMode_PIANO_SETTING_VRM")

    /**
     * The first mode of the voice group holds 1000. Its siblings in the group hold unrelated
     * six-digit values, so the group's members cannot be found by a numeric range test on the
     * value.
     */
    public object VoiceMain : AppMode(1000, "AppMode_VOICE_MAIN")

    public object VoiceMainInformation : AppMode(264211, "AppMode_VOICE_MAIN_INFORMATION")

    public object VoiceSelectDetail : AppMode(618431, "AppMode_VOICE_SELECT_DETAIL")

    public object VoiceSelectItemInformation : AppMode(716831, "AppMode_VOICE_SELECT_ITEM_INFORMATION")

    public object VoiceSelectItemInformationOnSearch : AppMode(426753, "AppMode_VOICE_SELECT_ITEM_INFORMATION_ON_SEARCH")

    public object VoiceSelectMenu : AppMode(164561, "AppMode_VOICE_SELECT_MENU")

    public object VoiceSelectSearch : AppMode(174245, "AppMode_VOICE_SELECT_SEARCH")

    public object VoiceSettingMenu : AppMode(125945, "AppMode_VOICE_SETTING_MENU")

    public object VoiceSettingMixer : AppMode(751866, "AppMode_VOICE_SETTING_MIXER")

    public object VoiceSettingOctave : AppMode(825758, "AppMode_VOICE_SETTING_OCTAVE")

    public object VoiceSettingReverb : AppMode(458937, "AppMode_VOICE_SETTING_REVERB")

    public object VoiceSettingReverbType : AppMode(917535, "AppMode_VOICE_SETTING_REVERB_TYPE")

    /**
     * StyleMain holds 2000, and the other style modes hold unrelated values. Finding out whether a
     * mode belongs to the style group therefore means naming the objects; a numeric range test on
     * the value would not work.
     */
    public object StyleMain : AppMode(2000, "AppMode_STYLE_MAIN")

    public object StyleMainInformation : AppMode(527531, "AppMode_STYLE_MAIN_INFORMATION")

    public object StyleSelectDetail : AppMode(564131, "AppMode_STYLE_SELECT_DETAIL")

    public object StyleSelectItemInformation : AppMode(153433, "AppMode_STYLE_SELECT_ITEM_INFORMATION")

    public object StyleSelectItemInformationOnSearch : AppMode(432115, "AppMode_STYLE_SELECT_ITEM_INFORMATION_ON_SEARCH")

    public object StyleSelectMenu : AppMode(642643, "AppMode_STYLE_SELECT_MENU")

    public object StyleSelectSearch : AppMode(543213, "AppMode_STYLE_SELECT_SEARCH")

    public object StyleSettingFingering : AppMode(402524, "AppMode_STYLE_SETTING_FINGERING")

    public object StyleSettingFingeringKeyboardDialog : AppMode(842598, "AppMode_STYLE_SETTING_FINGERING_KEYBOARD_DIALOG")

    public object StyleSettingMenu : AppMode(150922, "AppMode_STYLE_SETTING_MENU")

    public object StyleSettingMixer : AppMode(655484, "AppMode_STYLE_SETTING_MIXER")

    public object StyleSettingStyle : AppMode(705101, "AppMode_STYLE_SETTING_STYLE")

    public object StyleSettingStyleDynamicsControl : AppMode(648542, "AppMode_STYLE_SETTING_STYLE_DYNAMICS_CONTROL")

    /**
     * SongMain holds 3000, SongSelectMenu through SongSelectMusicLibrary hold 3001 to 3003, and
     * the settings run 3100–3104, 3110–3111, 3120 and 3130–3131. Other song modes are mixed in
     * with six-digit values. A new song mode needs a literal checked against every existing one,
     * because fromValue returns the first match in the companion's list.
     */
    public object SongMain : AppMode(3000, "AppMode_SONG_MAIN")

    public object SongMainInformation : AppMode(123000, "AppMode_SONG_MAIN_INFORMATION")

    public object SongMainChordEditChordPicker : AppMode(591837, "AppMode_SONG_MAIN_CHORD_EDIT_CHORD_PICKER")

    public object SongSelectMenu : AppMode(3001, "AppMode_SONG_SELECT_MENU")

    public object SongSelectDetail : AppMode(3002, "AppMode_SONG_SELECT_DETAIL")

    public object SongSelectSearch : AppMode(604823, "AppMode_SONG_SELECT_SEARCH")

    public object SongSelectMusicLibrary : AppMode(3003, "AppMode_SONG_SELECT_MUSIC_LIBRARY")

    public object SongSelectUserSongEdit : AppMode(718955, "AppMode_SONG_SELECT_USER_SONG_EDIT")

    public object SongSelectUserSongOverwriteConfirm : AppMode(451645, "AppMode_SONG_SELECT_USER_SONG_OVERWRITE_CONFIRM")

    public object SongSelectUserSongImportConfirm : AppMode(146854, "AppMode_SONG_SELECT_USER_SONG_IMPORT_CONFIRM")

    public object SongSelectUserSongImportIgnoreSongsInformation : AppMode(648617, "AppMode_SONG_SELECT_USER_SONG_IMPORT_IGNORE_SONGS_INFORMATION")

    public object SongSelectUserSongDeleteConfirm : AppMode(695471, "AppMode_SONG_SELECT_USER_SONG_DELETE_CONFIRM")

    /**
     * The Kotlin identifier and the name string disagree here, and the same holds for the next
     * object. Code that compares names sees the string, so a search for "Brala" in printed output
     * finds nothing. Equality still goes by the value, 226789.
     */
    public object SongSelectBralaNoAuthentication : AppMode(226789, "AppMode_SONG_SELECT_PDF_SONG_AUTHENTICATION")

    public object SongSelectBralaNoInputSerialNumber : AppMode(893782, "AppMode_SONG_SELECT_PDF_SONG_INPUT_SERIAL_NUMBER")

    /**
     * SongSettingMenu and its playback sub-modes run 3100 to 3104 consecutively. SongSettingChord
     * starts again at 3110 and SongSettingScore at 3120, leaving gaps of unused numbers between
     * the blocks.
     */
    public object SongSettingMenu : AppMode(3100, "AppMode_SONG_SETTING_MENU")

    public object SongSettingPlayback : AppMode(3101, "AppMode_SONG_SETTING_PLAYBACK")

    public object SongSettingPlaybackGuideType : AppMode(3102, "AppMode_SONG_SETTING_PLAYBACK_GUIDE_TYPE")

    public object SongSettingPlaybackRightPart : AppMode(3103, "AppMode_SONG_SETTING_PLAYBACK_RIGHT_PART")

    public object SongSettingPlaybackLeftPart : AppMode(3104, "AppMode_SONG_SETTING_PLAYBACK_LEFT_PART")

    public object SongSettingChord : AppMode(3110, "AppMode_SONG_SETTING_CHORD")

    public object SongSettingChordSetting : AppMode(3111, "AppMode_SONG_SETTING_CHORD_SETTING")

    public object SongSettingScore : AppMode(3120, "AppMode_SONG_SETTING_SCORE")

    /**
     * The score sub-modes hold 103121 to 103123, not numbers right after SongSettingScore's 3120.
     * They are adjacent to one another but far from their parent.
     */
    public object SongSettingScoreQuantize : AppMode(103121, "AppMode_SONG_SETTING_SCORE_QUANTIZE")

    public object SongSettingScoreRightPart : AppMode(103122, "AppMode_SONG_SETTING_SCORE_RIGHT_PART")

    public object SongSettingScoreLeftPart : AppMode(103123, "AppMode_SONG_SETTING_SCORE_LEFT_PART")

    public object SongSettingLyric : AppMode(3130, "AppMode_SONG_SETTING_LYRIC")

    public object SongSettingLyricLanguage : AppMode(3131, "AppMode_SONG_SETTING_LYRIC_LANGUAGE")

    /**
     * SongSettingMixer's 124687 breaks from the 31xx numbering of the settings declared just above
     * it. The setting sub-modes, like the other groups, have no shared numeric prefix.
     */
    public object SongSettingMixer : AppMode(124687, "AppMode_SONG_SETTING_MIXER")

    public object SongSettingMidiEdit : AppMode(229143, "AppMode_SONG_SETTING_MIDI_EDIT")

    public object SongSettingMidiEditQuantize : AppMode(696603, "AppMode_SONG_SETTING_MIDI_EDIT_QUANTIZE")

    public object SongSettingMidiEditDelete : AppMode(273474, "AppMode_SONG_SETTING_MIDI_EDIT_DELETE")

    public object SongSettingMidiEditMix : AppMode(394840, "AppMode_SONG_SETTING_MIDI_EDIT_MIX")

    public object SongSettingMidiEditConfirm : AppMode(574291, "AppMode_SONG_SETTING_MIDI_EDIT_CONFIRM")

    public object SongSettingMidiEditOverwrite : AppMode(824312, "AppMode_SONG_SETTING_MIDI_EDIT_OVERWRITE")

    public object SongSettingAudioEdit : AppMode(540642, "AppMode_SONG_SETTING_AUDIO_EDIT")

    public object SongSettingAudioEditTrim : AppMode(277488, "AppMode_SONG_SETTING_AUDIO_EDIT_TRIM")

    public object SongSettingAudioEditOverwrite : AppMode(147202, "AppMode_SONG_SETTING_AUDIO_EDIT_OVERWRITE")

    public object SongSettingArrangement : AppMode(781262, "AppMode_SONG_SETTING_ARRANGEMENT")

    public object SongSettingArrangementScorePattern : AppMode(892374, "AppMode_SONG_SETTING_ARRANGEMENT_SCORE_PATTERN")

    public object SongSettingArrangementStyle : AppMode(128937, "AppMode_SONG_SETTING_ARRANGEMENT_STYLE")

    /**
     * The four chord-analysis modes hold unrelated values (538467, 779732, 639451 and 366802) and
     * sit outside the SongSetting* run. Grouping them takes the explicit objects.
     */
    public object SongChordAnalysisSetting : AppMode(538467, "AppMode_SONG_CHORD_ANALYSIS_SETTING")

    public object SongChordAnalysisTempoHelp : AppMode(779732, "AppMode_SONG_CHORD_ANALYSIS_TEMPO_HELP")

    public object SongChordAnalysisMeterHelp : AppMode(639451, "AppMode_SONG_CHORD_ANALYSIS_METER_HELP")

    public object SongChordAnalysisKeySignatureHelp : AppMode(366802, "AppMode_SONG_CHORD_ANALYSIS_KEY_SIGNATURE_HELP")

    /**
     * Splash holds 4000. Its values list entry falls after the chord-analysis modes and before
     * RootSplitDummy, which affects only how far fromValue scans to reach it.
     */
    public object Splash : AppMode(4000, "AppMode_SPLASH")

    public object RootSplitDummy : AppMode(628426, "AppMode_ROOT_SPLIT_DUMMY")

    public object Otameshi : AppMode(5000, "AppMode_OTAMESHI")

    /**
     * Developer holds 123456, while DeveloperChangeInstrument and DeveloperMigrationTest hold
     * 137856 and 204802. The three are not consecutive.
     */
    public object Developer : AppMode(123456, "AppMode_DEVELOPER")

    public object DeveloperChangeInstrument : AppMode(137856, "AppMode_DEVELOPER_CHANGE_INSTRUMENT")

    public object DeveloperMigrationTest : AppMode(204802, "AppMode_DEVELOPER_MIGRATION_TEST")

    /**
     * UtilityMenu, UtilityTranspose and UtilityTuning hold 6000 to 6002. UtilitySound and its
     * first sub-modes continue the run with 6003 to 6006 much further down.
     */
    public object UtilityMenu : AppMode(6000, "AppMode_UTILITY_MENU")

    public object UtilityTranspose : AppMode(6001, "AppMode_UTILITY_TRANSPOSE")

    public object UtilityTuning : AppMode(6002, "AppMode_UTILITY_TUNING")

    public object UtilityScaleTuneTypeInformation : AppMode(892437, "AppMode_UTILITY_SCALE_TUNE_TYPE_INFORMATION")

    public object UtilityScaleTuneType : AppMode(687432, "AppMode_UTILITY_SCALE_TUNE_TYPE")

    public object UtilityScaleTuneBaseNote : AppMode(312870, "AppMode_UTILITY_SCALE_TUNE_BASE_NOTE")

    public object UtilityKeyboardSetting : AppMode(942873, "AppMode_UTILITY_KEYBOARD_SETTING")

    public object UtilityKeyboardSettingTouchCurve : AppMode(834729, "AppMode_UTILITY_KEYBOARD_SETTING_TOUCH_CURVE")

    /**
     * Each pedal position (Right, Center, Left, Aux) gets its own object for every setting below,
     * with values that do not follow any pattern across positions. Code mapping a position and a
     * setting to a mode has to pick the object directly. Adding a setting means adding four
     * objects and four list entries.
     */
    public object UtilityPedal : AppMode(892734, "AppMode_UTILITY_PEDAL")

    public object UtilityPedalRight : AppMode(891327, "AppMode_UTILITY_PEDAL_RIGHT")

    public object UtilityPedalCenter : AppMode(234768, "AppMode_UTILITY_PEDAL_CENTER")

    public object UtilityPedalLeft : AppMode(123897, "AppMode_UTILITY_PEDAL_LEFT")

    public object UtilityPedalAux : AppMode(432489, "AppMode_UTILITY_PEDAL_AUX")

    public object UtilityPedalRightAssignInformation : AppMode(908243, "AppMode_UTILITY_PEDAL_RIGHT_ASSIGN_INFORMATION")

    public object UtilityPedalCenterAssignInformation : AppMode(345897, "AppMode_UTILITY_PEDAL_CENTER_ASSIGN_INFORMATION")

    public object UtilityPedalLeftAssignInformation : AppMode(879233, "AppMode_UTILITY_PEDAL_LEFT_ASSIGN_INFORMATION")

    public object UtilityPedalAuxAssignInformation : AppMode(233874, "AppMode_UTILITY_PEDAL_AUX_ASSIGN_INFORMATION")

    public object UtilityPedalRightSetting : AppMode(908732, "AppMode_UTILITY_PEDAL_RIGHT_SETTING")

    public object UtilityPedalCenterSetting : AppMode(888324, "AppMode_UTILITY_PEDAL_CENTER_SETTING")

    public object UtilityPedalLeftSetting : AppMode(987234, "AppMode_UTILITY_PEDAL_LEFT_SETTING")

    public object UtilityPedalAuxSetting : AppMode(234788, "AppMode_UTILITY_PEDAL_AUX_SETTING")

    /**
     * The half-pedal-point modes for the four positions hold 546855, 243908, 465921 and 435980.
     * These show that neither order nor arithmetic links the positions' values.
     */
    public object UtilityPedalRightHalfPedalPoint : AppMode(546855, "AppMode_UTILITY_PEDAL_RIGHT_HALF_PEDAL_POINT")

    public object UtilityPedalCenterHalfPedalPoint : AppMode(243908, "AppMode_UTILITY_PEDAL_CENTER_HALF_PEDAL_POINT")

    public object UtilityPedalLeftHalfPedalPoint : AppMode(465921, "AppMode_UTILITY_PEDAL_LEFT_HALF_PEDAL_POINT")

    public object UtilityPedalAuxHalfPedalPoint : AppMode(435980, "AppMode_UTILITY_PEDAL_AUX_HALF_PEDAL_POINT")

    public object UtilityPedalRightPedalDepth : AppMode(222833, "AppMode_UTILITY_PEDAL_RIGHT_PEDAL_DEPTH")

    public object UtilityPedalCenterPedalDepth : AppMode(444432, "AppMode_UTILITY_PEDAL_CENTER_PEDAL_DEPTH")

    public object UtilityPedalLeftPedalDepth : AppMode(112332, "AppMode_UTILITY_PEDAL_LEFT_PEDAL_DEPTH")

    public object UtilityPedalAuxPedalDepth : AppMode(344343, "AppMode_UTILITY_PEDAL_AUX_PEDAL_DEPTH")

    public object UtilityPedalRightPedalRange : AppMode(489578, "AppMode_UTILITY_PEDAL_RIGHT_PEDAL_RANGE")

    public object UtilityPedalCenterPedalRange : AppMode(232908, "AppMode_UTILITY_PEDAL_CENTER_PEDAL_RANGE")

    public object UtilityPedalLeftPedalRange : AppMode(847252, "AppMode_UTILITY_PEDAL_LEFT_PEDAL_RANGE")

    public object UtilityPedalAuxPedalRange : AppMode(234909, "AppMode_UTILITY_PEDAL_AUX_PEDAL_RANGE")

    public object UtilityPedalRightPedalOnSpeed : AppMode(222223, "AppMode_UTILITY_PEDAL_RIGHT_PEDAL_ON_SPEED")

    public object UtilityPedalCenterPedalOnSpeed : AppMode(234284, "AppMode_UTILITY_PEDAL_CENTER_PEDAL_ON_SPEED")

    public object UtilityPedalLeftPedalOnSpeed : AppMode(112567, "AppMode_UTILITY_PEDAL_LEFT_PEDAL_ON_SPEED")

    public object UtilityPedalAuxPedalOnSpeed : AppMode(567676, "AppMode_UTILITY_PEDAL_AUX_PEDAL_ON_SPEED")

    public object UtilityPedalRightPedalOffSpeed : AppMode(567567, "AppMode_UTILITY_PEDAL_RIGHT_PEDAL_OFF_SPEED")

    public object UtilityPedalCenterPedalOffSpeed : AppMode(444321, "AppMode_UTILITY_PEDAL_CENTER_PEDAL_OFF_SPEED")

    public object UtilityPedalLeftPedalOffSpeed : AppMode(645678, "AppMode_UTILITY_PEDAL_LEFT_PEDAL_OFF_SPEED")

    public object UtilityPedalAuxPedalOffSpeed : AppMode(456456, "AppMode_UTILITY_PEDAL_AUX_PEDAL_OFF_SPEED")

    /**
     * UtilitySimplePedal and its half-pedal-point mode are separate from the four positioned pedal
     * groups above. UtilitySimplePedalSetting belongs with them but sits in the 9900xx block at
     * the end.
     */
    public object UtilitySimplePedal : AppMode(928437, "AppMode_UTILITY_SIMPLE_PEDAL")

    public object UtilitySimplePedalHalfPedalPoint : AppMode(987342, "AppMode_UTILITY_SIMPLE_PEDAL_HALF_PEDAL_POINT")

    public object UtilityMic : AppMode(234456, "AppMode_UTILITY_MIC")

    public object UtilityMicSetting : AppMode(843297, "AppMode_UTILITY_MIC_SETTING")

    public object UtilityMicSettingInformation : AppMode(432897, "AppMode_UTILITY_MIC_SETTING_INFORMATION")

    public object UtilityMicType : AppMode(435897, "AppMode_UTILITY_MIC_TYPE")

    public object UtilityMicTypeInformation : AppMode(823498, "AppMode_UTILITY_MIC_TYPE_INFORMATION")

    public object UtilityMicInformation : AppMode(423789, "AppMode_UTILITY_MIC_INFORMATION")

    /**
     * The master-EQ modes form their own group. UtilitySoundMasterEqType and
     * UtilitySoundMasterEqTypeUser, further down, are different objects with different values.
     */
    public object UtilityMasterEq : AppMode(570163, "AppMode_UTILITY_MASTER_EQ")

    public object UtilityMasterEqSaveLoad : AppMode(238947, "AppMode_UTILITY_MASTER_EQ_SAVE_LOAD")

    public object UtilityMasterEqSaveLoadInput : AppMode(984327, "AppMode_UTILITY_MASTER_EQ_SAVE_LOAD_INPUT")

    public object UtilityMasterEqSaveLoadInformation : AppMode(321897, "AppMode_UTILITY_MASTER_EQ_SAVE_LOAD_INFORMATION")

    public object UtilityMasterEqEditInput : AppMode(873942, "AppMode_UTILITY_MASTER_EQ_EDIT_INPUT")

    public object UtilityMasterEqDeleteConfirm : AppMode(328941, "AppMode_UTILITY_MASTER_EQ_DELETE_CONFIRM")

    /**
     * Continues the 600x run started by UtilityMenu: UtilitySound holds 6003 and its next three
     * sub-modes hold 6004 to 6006. The two master-EQ-type modes after them break the run with
     * six-digit values.
     */
    public object UtilitySound : AppMode(6003, "AppMode_UTILITY_SOUND")

    public object UtilitySoundBrilliance : AppMode(6004, "AppMode_UTILITY_SOUND_BRILLIANCE")

    public object UtilitySoundBrillianceUser : AppMode(6005, "AppMode_UTILITY_SOUND_BRILLIANCE_USER")

    public object UtilitySoundSpeakerMode : AppMode(6006, "AppMode_UTILITY_SOUND_SPEAKER_MODE")

    public object UtilitySoundMasterEqType : AppMode(761412, "AppMode_UTILITY_SOUND_MASTER_EQ_TYPE")

    public object UtilitySoundMasterEqTypeUser : AppMode(396783, "AppMode_UTILITY_SOUND_MASTER_EQ_TYPE_USER")

    public object UtilitySystem : AppMode(464565, "AppMode_UTILITY_SYSTEM")

    public object UtilitySystemLanguage : AppMode(897234, "AppMode_UTILITY_SYSTEM_LANGUAGE")

    public object UtilitySystemFirmwareUpdateChangeLog : AppMode(756876, "AppMode_UTILITY_SYSTEM_FIRMWARE_UPDATE_CHANGE_LOG")

    /**
     * The firmware-update steps from ChangeLog to Confirm hold the consecutive values 756876 to
     * 756880. UtilitySystemFirmwareUpdate itself is declared near the end with 990050, so it is
     * not part of this run.
     */
    public object UtilitySystemFirmwareUpdateEula : AppMode(756877, "AppMode_UTILITY_SYSTEM_FIRMWARE_UPDATE_EULA")

    public object UtilitySystemFirmwareUpdateInstruction : AppMode(756878, "AppMode_UTILITY_SYSTEM_FIRMWARE_UPDATE_INSTRUCTION")

    public object UtilitySystemFirmwareUpdateExecution : AppMode(756879, "AppMode_UTILITY_SYSTEM_FIRMWARE_UPDATE_EXECUTION")

    public object UtilitySystemFirmwareUpdateConfirm : AppMode(756880, "AppMode_UTILITY_SYSTEM_FIRMWARE_UPDATE_CONFIRM")

    public object UtilitySystemPrivacy : AppMode(239847, "AppMode_UTILITY_SYSTEM_PRIVACY")

    public object UtilitySystemAutoPowerOff : AppMode(324890, "AppMode_UTILITY_SYSTEM_AUTO_POWER_OFF")

    public object UtilitySystemOpenSourceLicense : AppMode(293487, "AppMode_UTILITY_SYSTEM_OPEN_SOURCE_LICENSE")

    /**
     * FactoryReset holds 293488, one above OpenSourceLicense's 293487. That is the only adjacency
     * between these two system modes.
     */
    public object UtilitySystemFactoryReset : AppMode(293488, "AppMode_UTILITY_SYSTEM_FACTORY_RESET")

    public object UtilitySystemBackup : AppMode(572941, "AppMode_UTILITY_SYSTEM_BACKUP")

    public object UtilitySystemRestore : AppMode(489484, "AppMode_UTILITY_SYSTEM_RESTORE")

    /**
     * ConnectionMain through ConnectionInputAccessPointPassword hold the consecutive values 107000
     * to 107008, one per object in declaration order. Example: ConnectionChannel is 107003.
     */
    public object ConnectionMain : AppMode(107000, "AppMode_CONNECTION_MAIN")

    public object ConnectionDetail : AppMode(107001, "AppMode_CONNECTION_DETAIL")

    public object ConnectionHostName : AppMode(107002, "AppMode_CONNECTION_HOST_NAME")

    public object ConnectionChannel : AppMode(107003, "AppMode_CONNECTION_CHANNEL")

    public object ConnectionBleDialog : AppMode(107004, "AppMode_CONNECTION_BLE_DIALOG")

    public object ConnectionInputNetwork : AppMode(107005, "AppMode_CONNECTION_INPUT_NETWORK")

    public object ConnectionInputSsid : AppMode(107006, "AppMode_CONNECTION_INPUT_SSID")

    public object ConnectionInputPassword : AppMode(107007, "AppMode_CONNECTION_INPUT_PASSWORD")

    public object ConnectionInputAccessPointPassword : AppMode(107008, "AppMode_CONNECTION_INPUT_ACCESS_POINT_PASSWORD")

    /**
     * The wizard-step objects are declared out of step order (1a9 comes first), and their values
     * have no relation to the step numbers. The companion's list puts them in step order. Because
     * fromValue only compares values, that order decides nothing but how long the scan takes.
     */
    public object ConnectionWizardStep1a9 : AppMode(308678, "AppMode_CONNECTION_WIZARD_STEP_1a9")

    public object ConnectionWizardStep1a1 : AppMode(414358, "AppMode_CONNECTION_WIZARD_STEP_1a1")

    public object ConnectionWizardStep1a4 : AppMode(132319, "AppMode_CONNECTION_WIZARD_STEP_1a4")

    public object ConnectionWizardStep1a7 : AppMode(667321, "AppMode_CONNECTION_WIZARD_STEP_1a7")

    public object ConnectionWizardStep1a2 : AppMode(270891, "AppMode_CONNECTION_WIZARD_STEP_1a2")

    public object ConnectionWizardStep1a3 : AppMode(316338, "AppMode_CONNECTION_WIZARD_STEP_1a3")

    public object ConnectionWizardStep1a8 : AppMode(761502, "AppMode_CONNECTION_WIZARD_STEP_1a8")

    public object ConnectionWizardStep1a10 : AppMode(448230, "AppMode_CONNECTION_WIZARD_STEP_1a10")

    public object ConnectionWizardStep1a12 : AppMode(712443, "AppMode_CONNECTION_WIZARD_STEP_1a12")

    /**
     * The 7a1 step exists as six separate objects (Cable, BuiltInBle, UdBt01, WifiSsid, WifiWps,
     * WifiAdHoc), each with its own value. Moving between variants is an ordinary change of mode.
     */
    public object ConnectionWizardStep7a1Cable : AppMode(994966, "AppMode_CONNECTION_WIZARD_STEP_7a1_CABLE")

    public object ConnectionWizardStep7a1BuiltInBle : AppMode(981487, "AppMode_CONNECTION_WIZARD_STEP_7a1_BUILT_IN_BLE")

    public object ConnectionWizardStep7a1UdBt01 : AppMode(412890, "AppMode_CONNECTION_WIZARD_STEP_7a1_UD_BT01")

    public object ConnectionWizardStep5a2 : AppMode(792299, "AppMode_CONNECTION_WIZARD_STEP_5a2")

    public object ConnectionWizardStep2a3 : AppMode(558099, "AppMode_CONNECTION_WIZARD_STEP_2a3")

    public object ConnectionWizardStep2a5 : AppMode(667279, "AppMode_CONNECTION_WIZARD_STEP_2a5")

    public object ConnectionWizardStep5a3 : AppMode(637405, "AppMode_CONNECTION_WIZARD_STEP_5a3")

    public object ConnectionWizardStep3a2 : AppMode(755095, "AppMode_CONNECTION_WIZARD_STEP_3a2")

    public object ConnectionWizardStep3a5 : AppMode(536952, "AppMode_CONNECTION_WIZARD_STEP_3a5")

    public object ConnectionWizardStep1a11 : AppMode(536089, "AppMode_CONNECTION_WIZARD_STEP_1a11")

    public object ConnectionWizardStep3a3 : AppMode(359144, "AppMode_CONNECTION_WIZARD_STEP_3a3")

    public object ConnectionWizardStep4a2 : AppMode(330240, "AppMode_CONNECTION_WIZARD_STEP_4a2")

    public object ConnectionWizardStep1a5 : AppMode(350493, "AppMode_CONNECTION_WIZARD_STEP_1a5")

    public object ConnectionWizardStep1a6 : AppMode(660267, "AppMode_CONNECTION_WIZARD_STEP_1a6")

    public object ConnectionWizardStep2a4 : AppMode(548937, "AppMode_CONNECTION_WIZARD_STEP_2a4")

    public object ConnectionWizardStep6a1 : AppMode(499492, "AppMode_CONNECTION_WIZARD_STEP_6a1")

    public object ConnectionWizardStep5a1 : AppMode(295719, "AppMode_CONNECTION_WIZARD_STEP_5a1")

    public object ConnectionWizardStep4a4 : AppMode(654276, "AppMode_CONNECTION_WIZARD_STEP_4a4")

    public object ConnectionWizardStep6a2 : AppMode(685870, "AppMode_CONNECTION_WIZARD_STEP_6a2")

    public object ConnectionWizardStep6a4UdBt01 : AppMode(546802, "AppMode_CONNECTION_WIZARD_STEP_6a4_UD_BT01")

    public object ConnectionWizardStep6a4a3BuiltInBle : AppMode(447830, "AppMode_CONNECTION_WIZARD_STEP_6a4a3_BUILT_IN_BLE")

    public object ConnectionWizardStep3a1 : AppMode(382541, "AppMode_CONNECTION_WIZARD_STEP_3a1")

    public object ConnectionWizardStep2a2 : AppMode(406804, "AppMode_CONNECTION_WIZARD_STEP_2a2")

    public object ConnectionWizardStep4a3 : AppMode(179627, "AppMode_CONNECTION_WIZARD_STEP_4a3")

    public object ConnectionWizardStep6a3BuiltInBle : AppMode(510259, "AppMode_CONNECTION_WIZARD_STEP_6a3_BUILT_IN_BLE")

    public object ConnectionWizardStep6a3UdBt01 : AppMode(460389, "AppMode_CONNECTION_WIZARD_STEP_6a3_UD_BT01")

    public object ConnectionWizardStep6a4a2BuiltInBle : AppMode(587224, "AppMode_CONNECTION_WIZARD_STEP_6a4a2_BUILT_IN_BLE")

    public object ConnectionWizardStep6a4a2UdBt01 : AppMode(249747, "AppMode_CONNECTION_WIZARD_STEP_6a4a2_UD_BT01")

    public object ConnectionWizardStep6a4a3UdBt01 : AppMode(301350, "AppMode_CONNECTION_WIZARD_STEP_6a4a3_UD_BT01")

    public object ConnectionWizardStep6a4a1BuiltInBle : AppMode(847210, "AppMode_CONNECTION_WIZARD_STEP_6a4a1_BUILT_IN_BLE")

    public object ConnectionWizardStep6a4a1UdBt01 : AppMode(589312, "AppMode_CONNECTION_WIZARD_STEP_6a4a1_UD_BT01")

    public object ConnectionWizardStep6a4BuiltInBle : AppMode(330787, "AppMode_CONNECTION_WIZARD_STEP_6a4_BUILT_IN_BLE")

    public object ConnectionWizardStep7a1WifiSsid : AppMode(125970, "AppMode_CONNECTION_WIZARD_STEP_7a1_WIFI_SSID")

    public object ConnectionWizardStep2a1 : AppMode(923840, "AppMode_CONNECTION_WIZARD_STEP_2a1")

    public object ConnectionWizardStep7a1WifiWps : AppMode(126783, "AppMode_CONNECTION_WIZARD_STEP_7a1_WIFI_WPS")

    public object ConnectionWizardStep4a1 : AppMode(333499, "AppMode_CONNECTION_WIZARD_STEP_4a1")

    public object ConnectionWizardStep2a6 : AppMode(360007, "AppMode_CONNECTION_WIZARD_STEP_2a6")

    public object ConnectionWizardStep3a4 : AppMode(391072, "AppMode_CONNECTION_WIZARD_STEP_3a4")

    public object ConnectionWizardStep7a1WifiAdHoc : AppMode(836751, "AppMode_CONNECTION_WIZARD_STEP_7a1_WIFI_AD_HOC")

    /**
     * The four demo modes hold unrelated values. DemoSettingDetail, DemoTutorial and its sub-modes
     * join them only in the 9900xx block at the end.
     */
    public object DemoMain : AppMode(531642, "AppMode_DEMO_MAIN")

    public object DemoPlayer : AppMode(631564, "AppMode_DEMO_PLAYER")

    public object DemoSetting : AppMode(481463, "AppMode_DEMO_SETTING")

    public object DemoSettingAutoStart : AppMode(527411, "AppMode_DEMO_SETTING_AUTO_START")

    public object MetronomeMain : AppMode(848145, "AppMode_METRONOME_MAIN")

    public object BalanceMain : AppMode(548917, "AppMode_BALANCE_MAIN")

    public object RegistrationMain : AppMode(804121, "AppMode_REGISTRATION_MAIN")

    public object RegistrationSaveInput : AppMode(578421, "AppMode_REGISTRATION_SAVE_INPUT")

    public object RegistrationEditInput : AppMode(621542, "AppMode_REGISTRATION_EDIT_INPUT")

    public object RegistrationInformation : AppMode(731684, "AppMode_REGISTRATION_INFORMATION")

    public object RegistrationDeleteConfirm : AppMode(635853, "AppMode_REGISTRATION_DELETE_CONFIRM")

    public object RecordMain : AppMode(460979, "AppMode_RECORD_MAIN")

    /**
     * OverwriteRecordedSong in the companion returns this object. Decoding or comparing 147203
     * yields RecordOverwrite whichever of the two names the caller used.
     */
    public object RecordOverwrite : AppMode(147203, "AppMode_RECORD_OVERWRITE")

    public object RecordChangeRecordingMethodToMidiConfirm : AppMode(934216, "AppMode_RECORD_CHANGE_RECORDING_METHOD_TO_MIDI_CONFIRM")

    public object RecordNewSongRecordingConfirm : AppMode(187462, "AppMode_RECORD_NEW_SONG_RECORDING_CONFIRM")

    /**
     * SaveRecordedSong in the companion returns this object, so its value 292356 and its name
     * "AppMode_RECORD_PREVIEW" are what the alias shows.
     */
    public object RecordPreview : AppMode(292356, "AppMode_RECORD_PREVIEW")

    public object SyncReconnectConfirm : AppMode(615152, "AppMode_SYNC_RECONNECT_CONFIRM")

    public object RecordCancel : AppMode(531609, "AppMode_RECORD_CANCEL")

    /**
     * Dialog1 holds 157187, and the numbered dialogs continue one per number, with DialogN holding
     * 157186 + N. Example: Dialog10 is 157196 and Dialog46 is 157232.
     */
    public object Dialog1 : AppMode(157187, "AppMode_Dialog1")

    public object Dialog2 : AppMode(157188, "AppMode_Dialog2")

    public object Dialog3 : AppMode(157189, "AppMode_Dialog3")

    /**
     * ControlCenter and ControlCenterSetting hold 548918 and 548919, directly after BalanceMain's
     * 548917, even though they are declared after the dialogs.
     */
    public object ControlCenter : AppMode(548918, "AppMode_CONTROL_CENTER")

    public object ControlCenterSetting : AppMode(548919, "AppMode_CONTROL_CENTER_SETTING")

    // The modes that the route rules (app.state.RouteRulesKt) name beside the ones above; the
    // dialogs continue the numbering of Dialog1 to Dialog3.
    public object Dialog4 : AppMode(157190, "AppMode_Dialog4")

    /**
     * 157186 + 5 = 157191, matching the DialogN rule that runs from Dialog1 to Dialog46.
     */
    public object Dialog5 : AppMode(157191, "AppMode_Dialog5")

    public object Dialog6 : AppMode(157192, "AppMode_Dialog6")

    public object Dialog7 : AppMode(157193, "AppMode_Dialog7")

    public object Dialog8 : AppMode(157194, "AppMode_Dialog8")

    public object Dialog9 : AppMode(157195, "AppMode_Dialog9")

    public object Dialog10 : AppMode(157196, "AppMode_Dialog10")

    public object Dialog11 : AppMode(157197, "AppMode_Dialog11")

    public object Dialog12 : AppMode(157198, "AppMode_Dialog12")

    public object Dialog13 : AppMode(157199, "AppMode_Dialog13")

    public object Dialog14 : AppMode(157200, "AppMode_Dialog14")

    public object Dialog15 : AppMode(157201, "AppMode_Dialog15")

    public object Dialog16 : AppMode(157202, "AppMode_Dialog16")

    public object Dialog17 : AppMode(157203, "AppMode_Dialog17")

    public object Dialog18 : AppMode(157204, "AppMode_Dialog18")

    public object Dialog19 : AppMode(157205, "AppMode_Dialog19")

    public object Dialog20 : AppMode(157206, "AppMode_Dialog20")

    public object Dialog21 : AppMode(157207, "AppMode_Dialog21")

    public object Dialog22 : AppMode(157208, "AppMode_Dialog22")

    public object Dialog23 : AppMode(157209, "AppMode_Dialog23")

    public object Dialog24 : AppMode(157210, "AppMode_Dialog24")

    public object Dialog25 : AppMode(157211, "AppMode_Dialog25")

    public object Dialog26 : AppMode(157212, "AppMode_Dialog26")

    public object Dialog27 : AppMode(157213, "AppMode_Dialog27")

    public object Dialog28 : AppMode(157214, "AppMode_Dialog28")

    public object Dialog29 : AppMode(157215, "AppMode_Dialog29")

    public object Dialog30 : AppMode(157216, "AppMode_Dialog30")

    public object Dialog31 : AppMode(157217, "AppMode_Dialog31")

    public object Dialog32 : AppMode(157218, "AppMode_Dialog32")

    public object Dialog33 : AppMode(157219, "AppMode_Dialog33")

    public object Dialog34 : AppMode(157220, "AppMode_Dialog34")

    public object Dialog35 : AppMode(157221, "AppMode_Dialog35")

    public object Dialog36 : AppMode(157222, "AppMode_Dialog36")

    public object Dialog37 : AppMode(157223, "AppMode_Dialog37")

    public object Dialog38 : AppMode(157224, "AppMode_Dialog38")

    public object Dialog39 : AppMode(157225, "AppMode_Dialog39")

    public object Dialog40 : AppMode(157226, "AppMode_Dialog40")

    public object Dialog41 : AppMode(157227, "AppMode_Dialog41")

    public object Dialog42 : AppMode(157228, "AppMode_Dialog42")

    public object Dialog43 : AppMode(157229, "AppMode_Dialog43")

    public object Dialog44 : AppMode(157230, "AppMode_Dialog44")

    public object Dialog45 : AppMode(157231, "AppMode_Dialog45")

    /**
     * The last numbered dialog, at 157232. A new dialog added after it following the same rule
     * would take 157233, but that literal still needs checking against every other value in the
     * file.
     */
    public object Dialog46 : AppMode(157232, "AppMode_Dialog46")

    /**
     * Starts a block running from 990001 to 990050, one per object in declaration order and ending
     * at UtilitySystemFirmwareUpdate. Example: PianoHome is 990019. The block's objects sit at the
     * end of the companion's list, so fromValue passes every earlier entry before reaching them.
     */
    public object AppInformation : AppMode(990001, "AppMode_APP_INFORMATION")

    public object AppNotice : AppMode(990002, "AppMode_APP_NOTICE")

    public object ConnectionGuide : AppMode(990003, "AppMode_CONNECTION_GUIDE")

    public object ConnectionLink : AppMode(990004, "AppMode_CONNECTION_LINK")

    public object ConnectionLinkDetail : AppMode(990005, "AppMode_CONNECTION_LINK_DETAIL")

    public object ConnectionLinkInformation : AppMode(990006, "AppMode_CONNECTION_LINK_INFORMATION")

    public object ConnectionSetting : AppMode(990007, "AppMode_CONNECTION_SETTING")

    public object ConnectionSettingInformation : AppMode(990008, "AppMode_CONNECTION_SETTING_INFORMATION")

    public object DataManagement : AppMode(990009, "AppMode_DATA_MANAGEMENT")

    public object DataTransfer : AppMode(990010, "AppMode_DATA_TRANSFER")

    public object DemoSettingDetail : AppMode(990011, "AppMode_DEMO_SETTING_DETAIL")

    public object DemoTutorial : AppMode(990012, "AppMode_DEMO_TUTORIAL")

    public object DemoTutorialDetail : AppMode(990013, "AppMode_DEMO_TUTORIAL_DETAIL")

    public object DemoTutorialInformation : AppMode(990014, "AppMode_DEMO_TUTORIAL_INFORMATION")

    public object PianoGuide : AppMode(990015, "AppMode_PIANO_GUIDE")

    public object PianoGuideDetail : AppMode(990016, "AppMode_PIANO_GUIDE_DETAIL")

    public object PianoGuideDetailInformation : AppMode(990017, "AppMode_PIANO_GUIDE_DETAIL_INFORMATION")

    public object PianoHelp : AppMode(990018, "AppMode_PIANO_HELP")

    public object PianoHome : AppMode(990019, "AppMode_PIANO_HOME")

    public object RalreRix : AppMode(990020, "AppMode_RALRE_RIX")

    public object RecordDelete : AppMode(990021, "AppMode_RECORD_DELETE")

    public object RecordMetronome : AppMode(990022, "AppMode_RECORD_METRONOME")

    public object RecordSave : AppMode(990023, "AppMode_RECORD_SAVE")

    public object RecordSaveAudio : AppMode(990024, "AppMode_RECORD_SAVE_AUDIO")

    public object RecordSaveConfirm : AppMode(990025, "AppMode_RECORD_SAVE_CONFIRM")

    public object RecordSaveMidi : AppMode(990026, "AppMode_RECORD_SAVE_MIDI")

    public object RecordSaveName : AppMode(990027, "AppMode_RECORD_SAVE_NAME")

    public object StyleHome : AppMode(990028, "AppMode_STYLE_HOME")

    /**
     * The pedal function, mode, polarity and response modes hold 990029 to 990044 in four groups
     * of four. The order is Aux, Center, Left, Right, and within each group Function, Mode,
     * Polarity, Response. Example: UtilityPedalLeftPolarity is 990039.
     */
    public object UtilityPedalAuxFunction : AppMode(990029, "AppMode_UTILITY_PEDAL_AUX_FUNCTION")

    public object UtilityPedalAuxMode : AppMode(990030, "AppMode_UTILITY_PEDAL_AUX_MODE")

    public object UtilityPedalAuxPolarity : AppMode(990031, "AppMode_UTILITY_PEDAL_AUX_POLARITY")

    public object UtilityPedalAuxResponse : AppMode(990032, "AppMode_UTILITY_PEDAL_AUX_RESPONSE")

    public object UtilityPedalCenterFunction : AppMode(990033, "AppMode_UTILITY_PEDAL_CENTER_FUNCTION")

    public object UtilityPedalCenterMode : AppMode(990034, "AppMode_UTILITY_PEDAL_CENTER_MODE")

    public object UtilityPedalCenterPolarity : AppMode(990035, "AppMode_UTILITY_PEDAL_CENTER_POLARITY")

    public object UtilityPedalCenterResponse : AppMode(990036, "AppMode_UTILITY_PEDAL_CENTER_RESPONSE")

    public object UtilityPedalLeftFunction : AppMode(990037, "AppMode_UTILITY_PEDAL_LEFT_FUNCTION")

    public object UtilityPedalLeftMode : AppMode(990038, "AppMode_UTILITY_PEDAL_LEFT_MODE")

    public object UtilityPedalLeftPolarity : AppMode(990039, "AppMode_UTILITY_PEDAL_LEFT_POLARITY")

    public object UtilityPedalLeftResponse : AppMode(990040, "AppMode_UTILITY_PEDAL_LEFT_RESPONSE")

    public object UtilityPedalRightFunction : AppMode(990041, "AppMode_UTILITY_PEDAL_RIGHT_FUNCTION")

    public object UtilityPedalRightMode : AppMode(990042, "AppMode_UTILITY_PEDAL_RIGHT_MODE")

    public object UtilityPedalRightPolarity : AppMode(990043, "AppMode_UTILITY_PEDAL_RIGHT_POLARITY")

    public object UtilityPedalRightResponse : AppMode(990044, "AppMode_UTILITY_PEDAL_RIGHT_RESPONSE")

    /**
     * UtilityScaleTune (990045) and UtilityScaleType (990046) are different objects from
     * UtilityScaleTuneType and UtilityScaleTuneTypeInformation, which hold 687432 and 892437.
     */
    public object UtilityScaleTune : AppMode(990045, "AppMode_UTILITY_SCALE_TUNE")

    public object UtilityScaleType : AppMode(990046, "AppMode_UTILITY_SCALE_TYPE")

    public object UtilityScaleTypeInformation : AppMode(990047, "AppMode_UTILITY_SCALE_TYPE_INFORMATION")

    public object UtilitySimplePedalSetting : AppMode(990048, "AppMode_UTILITY_SIMPLE_PEDAL_SETTING")

    public object UtilitySoundVolume : AppMode(990049, "AppMode_UTILITY_SOUND_VOLUME")

    /**
     * The last object of the 9900xx block, at 990050. It is also distinct from the 756876–756880
     * firmware-update steps declared earlier.
     */
    public object UtilitySystemFirmwareUpdate : AppMode(990050, "AppMode_UTILITY_SYSTEM_FIRMWARE_UPDATE")

    // A value that matches none of the known modes; it has no name.
    public class Unrecognized(
        value: Int,
    ) : AppMode(value)

    /**
     * Implements pbandk's enum companion contract, which gives the type its fromValue conversion
     * from Int. Callers reach the list and the lookup as AppMode.values and AppMode.fromValue.
     */
    public companion object : Message.Enum.Companion<AppMode> {
        // Kotlin's default lazy builds the list once, on first access, with synchronized
        // initialization, and every later read returns the same list. Deferring it means the
        // objects are referenced only when the list is first read, not while AppMode and its
        // companion are still being set up. An object missing from this list is never returned by
        // fromValue; its value decodes to Unrecognized.
        public val values: List<AppMode> by lazy {
            // The order here is the order fromValue searches. If two entries ever shared a value,
            // the later one could never come back from fromValue. The two aliases in the companion
            // are not entries; they return objects that are already listed.
            listOf(PianoMain, PianoMainInformation, PianoSettingMenu, PianoSettingLidPosition, PianoSettingBrightness, PianoSettingTouchCurve, PianoSettingEnvironment, PianoSettingMasterTune, PianoSettingVrm, PianoSettingDamperResonance, PianoSettingDamperResonanceOnOff, PianoSettingDamperNoise, PianoSettingStringResonance, PianoSettingAliquotResonance, PianoSettingBodyResonance, PianoSettingGrandExpressionModeling, PianoSettingKeyOffSampling, PianoSettingHalfPedalPoint, PianoSettingEachKeySetting, PianoSettingEachKeySettingResetConfirm,
            PianoSettingEachKeySettingSelectNoteKeyboardConfirm, VoiceMain, VoiceMainInformation, VoiceSelectMenu, VoiceSelectDetail, VoiceSelectItemInformation, VoiceSelectSearch, VoiceSelectItemInformationOnSearch, VoiceSettingMenu, VoiceSettingOctave, VoiceSettingMixer, VoiceSettingReverb, VoiceSettingReverbType, StyleMain, StyleMainInformation, StyleSelectMenu, StyleSelectDetail, StyleSelectSearch, StyleSelectItemInformation,
            StyleSelectItemInformationOnSearch, StyleSettingMenu, StyleSettingFingering, StyleSettingFingeringKeyboardDialog, StyleSettingStyle, StyleSettingStyleDynamicsControl, StyleSettingMixer, SongMain, SongMainInformation, SongMainChordEditChordPicker, SongSelectMenu, SongSelectDetail, SongSelectSearch, SongSelectMusicLibrary, SongSelectUserSongEdit, SongSelectUserSongOverwriteConfirm,
            SongSelectUserSongImportConfirm, SongSelectUserSongImportIgnoreSongsInformation, SongSelectUserSongDeleteConfirm, SongSelectBralaNoAuthentication, SongSelectBralaNoInputSerialNumber, SongSettingMenu, SongSettingPlayback, SongSettingPlaybackGuideType, SongSettingPlaybackRightPart, SongSettingPlaybackLeftPart, SongSettingChord, SongSettingChordSetting, SongSettingScore, SongSettingLyric, SongSettingLyricLanguage,
            SongSettingScoreQuantize, SongSettingScoreRightPart, SongSettingScoreLeftPart, SongSettingMixer, SongSettingMidiEdit, SongSettingMidiEditQuantize, SongSettingMidiEditDelete, SongSettingMidiEditMix, SongSettingMidiEditConfirm, SongSettingMidiEditOverwrite, SongSettingAudioEdit, SongSettingAudioEditTrim, SongSettingAudioEditOverwrite, SongSettingArrangement, SongSettingArrangementScorePattern, SongSettingArrangementStyle,
            SongChordAnalysisSetting, SongChordAnalysisTempoHelp, SongChordAnalysisMeterHelp, SongChordAnalysisKeySignatureHelp, Splash, RootSplitDummy, Otameshi, Developer, DeveloperChangeInstrument, DeveloperMigrationTest, UtilityMenu, UtilityTranspose, UtilityTuning,
            UtilityScaleTuneTypeInformation, UtilityScaleTuneType, UtilityScaleTuneBaseNote, UtilityKeyboardSetting, UtilityKeyboardSettingTouchCurve, UtilityPedal, UtilityPedalRight, UtilityPedalCenter, UtilityPedalLeft, UtilityPedalAux, UtilityPedalRightAssignInformation, UtilityPedalCenterAssignInformation,
            UtilityPedalLeftAssignInformation, UtilityPedalAuxAssignInformation, UtilityPedalRightSetting, UtilityPedalCenterSetting, UtilityPedalLeftSetting, UtilityPedalAuxSetting, UtilityPedalRightHalfPedalPoint, UtilityPedalCenterHalfPedalPoint, UtilityPedalLeftHalfPedalPoint, UtilityPedalAuxHalfPedalPoint, UtilityPedalRightPedalDepth, UtilityPedalCenterPedalDepth, UtilityPedalLeftPedalDepth, UtilityPedalAuxPedalDepth,
            UtilityPedalRightPedalRange, UtilityPedalCenterPedalRange, UtilityPedalLeftPedalRange, UtilityPedalAuxPedalRange, UtilityPedalRightPedalOnSpeed, UtilityPedalCenterPedalOnSpeed, UtilityPedalLeftPedalOnSpeed, UtilityPedalAuxPedalOnSpeed, UtilityPedalRightPedalOffSpeed, UtilityPedalCenterPedalOffSpeed, UtilityPedalLeftPedalOffSpeed, UtilityPedalAuxPedalOffSpeed, UtilitySimplePedal,
            UtilitySimplePedalHalfPedalPoint, UtilityMic, UtilityMicSetting, UtilityMicSettingInformation, UtilityMicType, UtilityMicTypeInformation, UtilityMicInformation, UtilityMasterEq, UtilityMasterEqSaveLoad, UtilityMasterEqSaveLoadInput, UtilityMasterEqSaveLoadInformation, UtilityMasterEqEditInput, UtilityMasterEqDeleteConfirm, UtilitySound, UtilitySoundBrilliance, UtilitySoundBrillianceUser,
            UtilitySoundSpeakerMode, UtilitySoundMasterEqType, UtilitySoundMasterEqTypeUser, UtilitySystem, UtilitySystemLanguage, UtilitySystemFirmwareUpdateChangeLog, UtilitySystemFirmwareUpdateEula, UtilitySystemFirmwareUpdateInstruction, UtilitySystemFirmwareUpdateExecution, UtilitySystemFirmwareUpdateConfirm, UtilitySystemPrivacy, UtilitySystemAutoPowerOff, UtilitySystemOpenSourceLicense, UtilitySystemFactoryReset,
            UtilitySystemBackup, UtilitySystemRestore, ConnectionMain, ConnectionDetail, ConnectionHostName, ConnectionChannel, ConnectionBleDialog, ConnectionInputNetwork, ConnectionInputSsid, ConnectionInputPassword, ConnectionInputAccessPointPassword, ConnectionWizardStep1a1, ConnectionWizardStep1a2, ConnectionWizardStep1a3, ConnectionWizardStep1a4, ConnectionWizardStep1a5, ConnectionWizardStep1a6,
            ConnectionWizardStep1a7, ConnectionWizardStep1a8, ConnectionWizardStep1a9, ConnectionWizardStep1a10, ConnectionWizardStep1a11, ConnectionWizardStep1a12, ConnectionWizardStep2a1, ConnectionWizardStep2a2, ConnectionWizardStep2a3, ConnectionWizardStep2a4, ConnectionWizardStep2a5, ConnectionWizardStep2a6, ConnectionWizardStep3a1, ConnectionWizardStep3a2, ConnectionWizardStep3a3, ConnectionWizardStep3a4,
            ConnectionWizardStep3a5, ConnectionWizardStep4a1, ConnectionWizardStep4a2, ConnectionWizardStep4a3, ConnectionWizardStep4a4, ConnectionWizardStep5a1, ConnectionWizardStep5a2, ConnectionWizardStep5a3, ConnectionWizardStep6a1, ConnectionWizardStep6a2, ConnectionWizardStep6a3BuiltInBle, ConnectionWizardStep6a3UdBt01, ConnectionWizardStep6a4a1BuiltInBle, ConnectionWizardStep6a4a1UdBt01, ConnectionWizardStep6a4a2BuiltInBle,
            ConnectionWizardStep6a4a2UdBt01, ConnectionWizardStep6a4a3BuiltInBle, ConnectionWizardStep6a4a3UdBt01, ConnectionWizardStep6a4BuiltInBle, ConnectionWizardStep6a4UdBt01, ConnectionWizardStep7a1Cable, ConnectionWizardStep7a1WifiAdHoc, ConnectionWizardStep7a1WifiWps, ConnectionWizardStep7a1WifiSsid, ConnectionWizardStep7a1BuiltInBle, ConnectionWizardStep7a1UdBt01,
            RecordMain, RecordNewSongRecordingConfirm, RecordChangeRecordingMethodToMidiConfirm, RecordPreview, RecordOverwrite, RecordCancel, RegistrationMain, RegistrationSaveInput, RegistrationDeleteConfirm, RegistrationEditInput, RegistrationInformation, MetronomeMain, DemoMain, DemoPlayer,
            DemoSetting, DemoSettingAutoStart, BalanceMain, ControlCenter, ControlCenterSetting, SyncReconnectConfirm, Dialog1, Dialog2, Dialog3,
            Dialog4, Dialog5, Dialog6, Dialog7, Dialog8, Dialog9, Dialog10, Dialog11, Dialog12, Dialog13, Dialog14, Dialog15, Dialog16, Dialog17, Dialog18, Dialog19, Dialog20, Dialog21, Dialog22, Dialog23, Dialog24, Dialog25, Dialog26, Dialog27, Dialog28, Dialog29, Dialog30, Dialog31, Dialog32, Dialog33, Dialog34, Dialog35, Dialog36, Dialog37, Dialog38, Dialog39, Dialog40, Dialog41, Dialog42, Dialog43, Dialog44, Dialog45, Dialog46, AppInformation, AppNotice, ConnectionGuide, ConnectionLink, ConnectionLinkDetail, ConnectionLinkInformation, ConnectionSetting, ConnectionSettingInformation, DataManagement, DataTransfer, DemoSettingDetail, DemoTutorial, DemoTutorialDetail, DemoTutorialInformation, PianoGuide, PianoGuideDetail, PianoGuideDetailInformation, PianoHelp, PianoHome, RalreRix, RecordDelete, RecordMetronome, RecordSave, RecordSaveAudio, RecordSaveConfirm, RecordSaveMidi, RecordSaveName, StyleHome, UtilityPedalAuxFunction, UtilityPedalAuxMode, UtilityPedalAuxPolarity, UtilityPedalAuxResponse, UtilityPedalCenterFunction, UtilityPedalCenterMode, UtilityPedalCenterPolarity, UtilityPedalCenterResponse, UtilityPedalLeftFunction, UtilityPedalLeftMode, UtilityPedalLeftPolarity, UtilityPedalLeftResponse, UtilityPedalRightFunction, UtilityPedalRightMode, UtilityPedalRightPolarity, UtilityPedalRightResponse, UtilityScaleTune, UtilityScaleType, UtilityScaleTypeInformation, UtilitySimplePedalSetting, UtilitySoundVolume, UtilitySystemFirmwareUpdate,
        )
        }

        // Scans values from the front and returns the first mode whose value matches. Otherwise it
        // builds a new Unrecognized, so this never throws and every Int gets a result. Example:
        // fromValue(3000) returns SongMain, and fromValue(7) returns Unrecognized(7), a fresh
        // instance that is equal to any other Unrecognized(7). The cost grows with the entry's
        // position in the list.
        override fun fromValue(`value`: Int): AppMode = values.firstOrNull { it.value == value } ?:
                Unrecognized(value)

        // The recording's save steps name the preview, where the recorded song is saved or
        // dropped, and its overwrite confirmation by these names
        public val SaveRecordedSong: AppMode get() = RecordPreview
        // Like SaveRecordedSong, this getter returns the existing RecordOverwrite object on every
        // read, so `===` holds between them. It has value 147203 and prints as
        // "AppMode.AppMode_RECORD_OVERWRITE(value=147203)". It adds nothing to values, and
        // fromValue(147203) returns the same object.
        public val OverwriteRecordedSong: AppMode get() = RecordOverwrite
    }
}
