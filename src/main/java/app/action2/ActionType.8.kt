package app.action2

import app.model.Message.ProtoEnum

/**
 * Closed set of action codes. Value is the integer that goes on the wire, and name is its fixed
 * string label. Every listed object has a name, and only CustomActionType leaves it null. A when
 * over ActionType is exhaustive only with every object plus an is CustomActionType branch.
 */
sealed class ActionType(
  override val value: Int, val name: String? = null): ProtoEnum {
  /**
   * Value 0 belongs to this object alone, and no other entry reuses it. Keep it at 0 when adding
   * entries.
   */
  object UnknownActionType : ActionType(0, "ActionType_UNKNOWN")

  /**
   * The entries below are sorted by their name string, not by object name or value.
   * AuditionEditChord sorts under TO_AUDITION, after all the TOGGLE entries. Place new entries by
   * their label.
   */
  object CancelReAnalysis : ActionType(735539, "ActionType_CANCEL_RE_ANALYSIS")

  object ToggleArrangementMelodySuppressor : ActionType(423423, "ActionType_TOGGLE_ARRANGEMENT_MELODY_SUPPRESSOR")

  /**
   * Labels are not derived from object names. This one ends in _ON_OFF while the object name does
   * not. Renaming an object must leave its string exactly as written, since callers matching on
   * the label depend on the exact text.
   */
  object ToggleAutoSectionChange : ActionType(196741, "ActionType_TOGGLE_AUTO_SECTION_CHANGE_ON_OFF")

  /**
   * Values are neither contiguous nor ordered. Small numbers such as 35, 17 and 39 sit between
   * six-digit ones. Before adding an entry, check that its value is not already used, because
   * nothing here rejects a duplicate.
   */
  object ToggleAuxInNoiseGate : ActionType(35, "ActionType_TOGGLE_AUX_IN_NOISE_GATE")

  object ToggleBeatRhythmPlayStop : ActionType(658420, "ActionType_TOGGLE_BEAT_RHYTHM_PLAY_STOP")

  object ToggleBeatRhythmPlayStopIcon : ActionType(360470, "ActionType_TOGGLE_BEAT_RHYTHM_PLAY_STOP_ICON")

  object ToggleBinaural : ActionType(17, "ActionType_TOGGLE_BINAURAL")

  object ToggleChordDetectionArea : ActionType(596166, "ActionType_TOGGLE_CHORD_DETECTION_AREA_ON_OFF")

  object ToggleChordKeyType : ActionType(476563, "ActionType_TOGGLE_CHORD_KEY_TYPE")

  object ToggleChordOnLyric : ActionType(130, "ActionType_TOGGLE_CHORD_ON_LYRIC")

  object ToggleDemoPlayStop : ActionType(157421, "ActionType_TOGGLE_DEMO_PLAY_STOP")

  object ToggleDependsOnMainVoice : ActionType(321239, "ActionType_TOGGLE_DEPENDS_ON_MAIN_VOICE")

  object ToggleDisplayPickerLayerRecordingChannel : ActionType(408267, "ActionType_TOGGLE_DISPLAY_PICKER_LAYER_RECORDING_CHANNEL")

  object ToggleDisplayPickerLeftRecordingChannel : ActionType(799831, "ActionType_TOGGLE_DISPLAY_PICKER_LEFT_RECORDING_CHANNEL")

  object ToggleDisplayPickerMainRecordingChannel : ActionType(661909, "ActionType_TOGGLE_DISPLAY_PICKER_MAIN_RECORDING_CHANNEL")

  object ToggleEndingOnOff : ActionType(681257, "ActionType_TOGGLE_ENDING_ON_OFF")

  object ToggleGuideLamp : ActionType(102, "ActionType_TOGGLE_GUIDE_LAMP")

  object ToggleIac : ActionType(39, "ActionType_TOGGLE_IAC")

  object ToggleIntroOnOff : ActionType(931458, "ActionType_TOGGLE_INTRO_ON_OFF")

  object ToggleIsDisplayPicker : ActionType(203903, "ActionType_TOGGLE_IS_DISPLAY_PICKER")

  object ToggleLyricOnChordPage : ActionType(100109, "ActionType_TOGGLE_LYRIC_ON_CHORD_PAGE")

  object ToggleMasterEqCheck : ActionType(328947, "ActionType_TOGGLE_MASTER_EQ_CHECK")

  object ToggleMetronomeBell : ActionType(548069, "ActionType_TOGGLE_METRONOME_BELL")

  object ToggleMicInput : ActionType(895427, "ActionType_TOGGLE_MIC_INPUT")

  object ToggleMicNoiseGate : ActionType(859427, "ActionType_TOGGLE_MIC_NOISE_GATE")

  object ToggleMicVocalEffect : ActionType(123897, "ActionType_TOGGLE_MIC_VOCAL_EFFECT")

  object ToggleMicVocalHarmony : ActionType(894637, "ActionType_TOGGLE_MIC_VOCAL_HARMONY")

  object ToggleNoteMessageTransmit : ActionType(877855, "ActionType_TOGGLE_NOTE_MESSAGE_TRANSMIT")

  object ToggleOptOut : ActionType(448954, "ActionType_TOGGLE_OPT_OUT")

  object TogglePartChannelAuto : ActionType(106, "ActionType_TOGGLE_PART_CHANNEL_AUTO")

  object TogglePartOnOff : ActionType(687285, "ActionType_TOGGLE_PART_ON_OFF")

  object TogglePartOnOffKeyboard : ActionType(354868, "ActionType_TOGGLE_PART_ON_OFF_KEYBOARD")

  object TogglePedalPageTurn : ActionType(237982, "ActionType_TOGGLE_PEDAL_PAGE_TURN")

  object TogglePedalPartArticulation1 : ActionType(423978, "ActionType_TOGGLE_PEDAL_PART_ARTICULATION1")

  object TogglePedalPartArticulation2 : ActionType(231311, "ActionType_TOGGLE_PEDAL_PART_ARTICULATION2")

  object TogglePedalPartEffectVariation : ActionType(830246, "ActionType_TOGGLE_PEDAL_PART_EFFECT_VARIATION_ON_OFF")

  object TogglePedalPartGlide : ActionType(152642, "ActionType_TOGGLE_PEDAL_PART_GLIDE")

  object TogglePedalPartModulation : ActionType(648934, "ActionType_TOGGLE_PEDAL_PART_MODULATION")

  object TogglePedalPartModulationAlt : ActionType(234876, "ActionType_TOGGLE_PEDAL_PART_MODULATION_ALT")

  object TogglePedalPartModulationMinus : ActionType(234892, "ActionType_TOGGLE_PEDAL_PART_MODULATION_MINUS")

  object TogglePedalPartModulationMinusAlt : ActionType(892361, "ActionType_TOGGLE_PEDAL_PART_MODULATION_MINUS_ALT")

  object TogglePedalPartOrganRotary : ActionType(617480, "ActionType_TOGGLE_PEDAL_PART_ORGAN_ROTARY_SLOW_FAST")

  object TogglePedalPartPitchbend : ActionType(456822, "ActionType_TOGGLE_PEDAL_PART_PITCHBEND")

  object TogglePedalPartPortamento : ActionType(349393, "ActionType_TOGGLE_PEDAL_PART_PORTAMETO")

  object TogglePedalPartSoft : ActionType(345897, "ActionType_TOGGLE_PEDAL_PART_SOFT")

  object TogglePedalPartSostenuto : ActionType(538871, "ActionType_TOGGLE_PEDAL_PART_SOSTENUTO")

  object TogglePedalPartSustain : ActionType(726342, "ActionType_TOGGLE_PEDAL_PART_SUSTAIN")

  object TogglePedalPartVibeRotor : ActionType(830346, "ActionType_TOGGLE_PEDAL_PART_VIBE_ROTOR_ON_OFF")

  object TogglePedalPartVolume : ActionType(984053, "ActionType_TOGGLE_PEDAL_PART_VOLUME")

  object ToggleQuickStart : ActionType(105, "ActionType_TOGGLE_QUICK_START")

  /**
   * 423424 is only one above ToggleArrangementMelodySuppressor's 423423. Both stay distinct, so a
   * typo in either would silently alias the other.
   */
  object ToggleRecommendedPattern : ActionType(423424, "ActionType_TOGGLE_RECOMMENDED_PATTERN")

  object ToggleRecordingLayer : ActionType(223945, "ActionType_TOGGLE_RECORDING_LAYER")

  object ToggleRecordingLeft : ActionType(358463, "ActionType_TOGGLE_RECORDING_LEFT")

  object ToggleRecordingMain : ActionType(604767, "ActionType_TOGGLE_RECORDING_MAIN")

  object ToggleRecordingStyle : ActionType(377042, "ActionType_TOGGLE_RECORDING_STYLE")

  object ToggleRegistrationCheck : ActionType(642532, "ActionType_TOGGLE_REGISTRATION_CHECK")

  object ToggleRegistrationEditMode : ActionType(121127, "ActionType_TOGGLE_REGISTRATION_EDIT_MODE")

  object ToggleRhythmBass : ActionType(154785, "ActionType_TOGGLE_RHYTHM_BASS")

  object ToggleRhythmEnding : ActionType(304507, "ActionType_TOGGLE_RHYTHM_ENDING")

  object ToggleRhythmIntro : ActionType(698705, "ActionType_TOGGLE_RHYTHM_INTRO")

  object ToggleRhythmRec : ActionType(597059, "ActionType_TOGGLE_RHYTHM_REC")

  /**
   * Copy this label verbatim. It is the exact text matched elsewhere, so its spelling must not be
   * normalised to fit the object name.
   */
  object ToggleRhythmSynchroStartSwitch : ActionType(301489, "ActionType_TOGGLE_RHYTHM_SYNCHRO_SATART_SWITCH")

  object ToggleSelectedTrack : ActionType(294789, "ActionType_TOGGLE_SELECTED_TRACK")

  object ToggleSelectedTrackForMix : ActionType(691900, "ActionType_TOGGLE_SELECTED_TRACK_FOR_MIX")

  /**
   * The score and simplification toggles share the 1001xx range but are not sequential. For
   * example, 100120, 100125, 100127 and 100128 are unused here. The gaps are not free slots to
   * fill by counting.
   */
  object ToggleShowChordOnScore : ActionType(100123, "ActionType_TOGGLE_SHOW_CHORD_ON_SCORE")

  object ToggleShowLyricOnScore : ActionType(100124, "ActionType_TOGGLE_SHOW_LYRIC_ON_SCORE")

  object ToggleShowScoreLeftPart : ActionType(100121, "ActionType_TOGGLE_SHOW_SCORE_LEFT_PART")

  object ToggleShowScoreRightPart : ActionType(100130, "ActionType_TOGGLE_SHOW_SCORE_RIGHT_PART")

  object ToggleSimplification : ActionType(100110, "ActionType_TOGGLE_SIMPLIFICATION")

  object ToggleSimplificationChordType7 : ActionType(100113, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_7")

  object ToggleSimplificationChordTypeAug : ActionType(100117, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_AUG")

  object ToggleSimplificationChordTypeDim : ActionType(100118, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_DIM")

  object ToggleSimplificationChordTypeMaj : ActionType(100111, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_MAJ")

  object ToggleSimplificationChordTypeMaj7 : ActionType(100115, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_MAJ7")

  object ToggleSimplificationChordTypeMin : ActionType(100112, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_MIN")

  object ToggleSimplificationChordTypeMin7 : ActionType(100114, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_MIN7")

  object ToggleSimplificationChordTypeOnBass : ActionType(100008, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_ONBASS")

  object ToggleSimplificationChordTypeOthers : ActionType(100119, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_OTHERS")

  object ToggleSimplificationChordTypeSus4 : ActionType(100116, "ActionType_TOGGLE_SIMPLIFICATION_CHORD_TYPE_SUS4")

  object ToggleSongIsFavorite : ActionType(896517, "ActionType_TOGGLE_SONG_IS_FAVORITE")

  object ToggleSongPartOnOff : ActionType(189902, "ActionType_TOGGLE_SONG_PART_ON_OFF")

  object ToggleSoundBoost : ActionType(167238, "ActionType_TOGGLE_SOUND_BOOST")

  object ToggleStereophonicOptimizer : ActionType(40, "ActionType_TOGGLE_STEREOPHONIC_OPTIMIZER")

  object ToggleStreamLights : ActionType(100, "ActionType_TOGGLE_STREAM_LIGHTS")

  object ToggleStyleIsFavorite : ActionType(452156, "ActionType_TOGGLE_STYLE_IS_FAVORITE")

  object ToggleStylePartOnOff : ActionType(635642, "ActionType_TOGGLE_STYLE_PART_ON_OFF")

  object ToggleStylePlayStop : ActionType(741742, "ActionType_TOGGLE_STYLE_PLAY_STOP")

  object ToggleStyleSyncStartOnOff : ActionType(642564, "ActionType_TOGGLE_STYLE_SYNC_START_ON_OFF")

  object ToggleUserSongEditMode : ActionType(547189, "ActionType_TOGGLE_USER_SONG_EDIT_MODE")

  object ToggleUserSongEditSongSelect : ActionType(719457, "ActionType_TOGGLE_USER_SONG_EDIT_SONG_SELECT")

  object ToggleUseGreatStaff : ActionType(100122, "ActionType_TOGGLE_USE_GREAT_STAFF")

  object ToggleUsePedalPageTurning : ActionType(100129, "ActionType_TOGGLE_USE_PEDAL_PAGE_TURNING")

  object ToggleUseScorePartChannelAuto : ActionType(100126, "ActionType_TOGGLE_USE_SCORE_PART_CHANNEL_AUTO")

  object ToggleVoiceIsFavorite : ActionType(436754, "ActionType_TOGGLE_VOICE_IS_FAVORITE")

  object ToggleVolumeLimiter : ActionType(579878, "ActionType_TOGGLE_VOLUME_LIMITER")

  object ToggleWallEq : ActionType(967833, "ActionType_TOGGLE_WALL_EQ")

  /**
   * The object name drops the TO_ prefix that its label carries. Search by label, not by object
   * name, when tracing this action.
   */
  object AuditionEditChord : ActionType(787681, "ActionType_TO_AUDITION_EDIT_CHORD")

  object TrimAudioSong : ActionType(385137, "ActionType_TRIM_AUDIO_SONG")

  object TrimAudioSongOverwrite : ActionType(876135, "ActionType_TRIM_AUDIO_SONG_OVERWRITE")

  object VoiceSelectSearchInputText : ActionType(731574, "ActionType_VOICE_SELECT_SEARCH_INPUT_TEXT")

  // Action type for a raw value without a name.
  class CustomActionType(value: Int) : ActionType(value)
}
