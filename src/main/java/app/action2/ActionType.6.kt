package app.action2

/**
 * Each action is a singleton object built from an integer value and a name. The name always
 * follows the form "ActionType_" plus the object name in upper snake case, for example
 * SetPedalDepth becomes "ActionType_SET_PEDAL_DEPTH", and new cases should keep that form. No two
 * objects here share a value or a name. The compiler would not reject a duplicate, so a new case
 * needs a value not already listed. Because the class is sealed and every case is an object, a
 * `when` over ActionType with no else branch must name every object, and adding a case breaks such
 * expressions until they handle it.
 */
public sealed class ActionType(
  value: Int,
  name: String,
) : si.f_2.c_2 {

  public object SetPedalAssign : ActionType(378261,
      "ActionType_SET_PEDAL_ASSIGN")

  public object SetPedalLeftAssign : ActionType(239084,
      "ActionType_SET_PEDAL_LEFT_ASSIGN")

  public object SetPedalCenterAssign : ActionType(342897,
      "ActionType_SET_PEDAL_CENTER_ASSIGN")

  public object SetPedalRightAssign : ActionType(920348,
      "ActionType_SET_PEDAL_RIGHT_ASSIGN")

  public object SetPedalAuxAssign : ActionType(121221,
      "ActionType_SET_PEDAL_AUX_ASSIGN")

  /**
   * The AndShowInformation variants are separate actions with their own values, not offsets of the
   * plain assigns; SetPedalLeftAssign is 239084 while this one is 657860.
   */
  public object SetPedalLeftAssignAndShowInformation : ActionType(657860,
      "ActionType_SET_PEDAL_LEFT_ASSIGN_AND_SHOW_INFORMATION")

  public object SetPedalCenterAssignAndShowInformation : ActionType(562414,
      "ActionType_SET_PEDAL_CENTER_ASSIGN_AND_SHOW_INFORMATION")

  public object SetPedalRightAssignAndShowInformation : ActionType(894743,
      "ActionType_SET_PEDAL_RIGHT_ASSIGN_AND_SHOW_INFORMATION")

  public object SetPedalAuxAssignAndShowInformation : ActionType(656666,
      "ActionType_SET_PEDAL_AUX_ASSIGN_AND_SHOW_INFORMATION")

  public object SetPedalDepth : ActionType(329817, "ActionType_SET_PEDAL_DEPTH")

  public object SetPedalUpDownPitchBendOfLeftPedal : ActionType(259834,
      "ActionType_SET_PEDAL_UP_DOWN_PITCH_BEND_OF_LEFT_PEDAL")

  public object SetPedalUpDownPitchBendOfCenterPedal : ActionType(327834,
      "ActionType_SET_PEDAL_UP_DOWN_PITCH_BEND_OF_CENTER_PEDAL")

  public object SetPedalUpDownPitchBendOfRightPedal : ActionType(982347,
      "ActionType_SET_PEDAL_UP_DOWN_PITCH_BEND_OF_RIGHT_PEDAL")

  public object SetPedalUpDownPitchBendOfAuxPedal : ActionType(235244,
      "ActionType_SET_PEDAL_UP_DOWN_PITCH_BEND_OF_AUX_PEDAL")

  public object SetPedalUpDownGlideOfLeftPedal : ActionType(423849,
      "ActionType_SET_PEDAL_UP_DOWN_GLIDE_OF_LEFT_PEDAL")

  public object SetPedalUpDownGlideOfCenterPedal : ActionType(123332,
      "ActionType_SET_PEDAL_UP_DOWN_GLIDE_OF_CENTER_PEDAL")

  public object SetPedalUpDownGlideOfRightPedal : ActionType(982374,
      "ActionType_SET_PEDAL_UP_DOWN_GLIDE_OF_RIGHT_PEDAL")

  public object SetPedalUpDownGlideOfAuxPedal : ActionType(423537,
      "ActionType_SET_PEDAL_UP_DOWN_GLIDE_OF_AUX_PEDAL")

  public object SetPedalRangePitchBend : ActionType(342893,
      "ActionType_SET_PEDAL_RANGE_PITCH_BEND")

  public object SetPedalRangeGlide : ActionType(342798,
      "ActionType_SET_PEDAL_RANGE_GLIDE")

  public object SetAllEffectOff : ActionType(329896,
      "ActionType_SET_ALL_EFFECT_OFF")

  public object SetReverbType : ActionType(481713, "ActionType_SET_REVERB_TYPE")

  public object SetReverbDepth : ActionType(937399,
      "ActionType_SET_REVERB_DEPTH")

  public object SetMasterEqualizer : ActionType(388619,
      "ActionType_SET_MASTER_EQUALIZER")

  public object SetMasterEqualizerMode : ActionType(406254,
      "ActionType_SET_MASTER_EQUALIZER_MODE")

  public object SetSoundBoostType : ActionType(562478,
      "ActionType_SET_SOUND_BOOST_TYPE")

  /**
   * This value and the other small ones (28 to 31, 101, 107, 653, 900) sit beside six-digit
   * values. Declaration order says nothing about numeric order, so check the whole list before
   * picking a value.
   */
  public object SetSoundCollectionEq : ActionType(18,
      "ActionType_SET_SOUND_COLLECTION_EQ")

  /**
   * SetSpeakerMode and the three band gains take the consecutive values 28 to 31, so band n is 28
   * + n; SetSpeakerEqGainBand2 is 30.
   */
  public object SetSpeakerMode : ActionType(28, "ActionType_SET_SPEAKER_MODE")

  public object SetSpeakerEqGainBand1 : ActionType(29,
      "ActionType_SET_SPEAKER_EQ_GAIN_BAND1")

  public object SetSpeakerEqGainBand2 : ActionType(30,
      "ActionType_SET_SPEAKER_EQ_GAIN_BAND2")

  public object SetSpeakerEqGainBand3 : ActionType(31,
      "ActionType_SET_SPEAKER_EQ_GAIN_BAND3")

  public object SetSongGroupUser : ActionType(519734,
      "ActionType_SET_SONG_GROUP_USER")

  public object SetSongGroupPresetMidi : ActionType(214831,
      "ActionType_SET_SONG_GROUP_PRESET_MIDI")

  public object SetSongPresetMidiMinorCategory : ActionType(203696,
      "ActionType_SET_SONG_PRESET_MIDI_MINOR_CATEGORY")

  public object SetSongGroupPdf : ActionType(922999,
      "ActionType_SET_SONG_GROUP_PDF")

  public object SetSongPdfCategory : ActionType(203666,
      "ActionType_SET_SONG_PDF_CATEGORY")

  public object SetSongGroupDeviceAudio : ActionType(582163,
      "ActionType_SET_SONG_GROUP_DEVICE_AUDIO")

  public object SetSongGroupDemoAudio : ActionType(922958,
      "ActionType_SET_SONG_GROUP_DEMO_AUDIO")

  public object SetSongGroupFavorite : ActionType(413163,
      "ActionType_SET_SONG_GROUP_FAVORITE")

  public object SetChordSuggestion : ActionType(441931,
      "ActionType_SET_CHORD_SUGGESTION")

  public object SetCancelChordSuggestion : ActionType(641935,
      "ActionType_SET_CANCEL_CHORD_SUGGESTION")

  public object SetFeedback : ActionType(653,
      "ActionType_SET_FEEDBACK")

  /**
   * The four score settings use 100120, 100125, 100127 and 100128. Values 100121 to 100124 and
   * 100126 are not used by any object here.
   */
  public object SetScoreSize : ActionType(100120,
      "ActionType_SET_SCORE_SIZE")

  public object SetScoreQuantize : ActionType(100125,
      "ActionType_SET_SCORE_QUANTIZE")

  public object SetScoreRightPartChannel : ActionType(100127,
      "ActionType_SET_SCORE_RIGHT_PART_CHANNEL")

  public object SetScoreLeftPartChannel : ActionType(100128,
      "ActionType_SET_SCORE_LEFT_PART_CHANNEL")

  public object SetStreamLightsSpeed : ActionType(101,
      "ActionType_SET_STREAM_LIGHTS_SPEED")

  public object SetRightPartChannel : ActionType(107,
      "ActionType_SET_RIGHT_PART_CHANNEL")

  public object SetStyleSubCategory : ActionType(368543,
      "ActionType_SET_STYLE_SUB_CATEGORY")

  public object SetStyleSelect : ActionType(753146,
      "ActionType_SET_STYLE_SELECT")

  public object SetStyleAndShowInformation : ActionType(531532,
      "ActionType_SET_STYLE_AND_SHOW_INFORMATION")

  public object SetStyleTempoReset : ActionType(348515,
      "ActionType_SET_STYLE_TEMPO_RESET")

  /**
   * The On and Off section selects are distinct actions with unrelated values, 631532 and 646421,
   * so one cannot be derived from the other.
   */
  public object SetStyleSectionSelectWithOn : ActionType(631532,
      "ActionType_SET_STYLE_SECTION_SELECT_WITH_ON")

  public object SetStyleSectionSelectWithOff : ActionType(646421,
      "ActionType_SET_STYLE_SECTION_SELECT_WITH_OFF")

  public object SetStyleTapTempo : ActionType(653167,
      "ActionType_SET_STYLE_TAP_TEMPO")

  public object SetStyleTempo : ActionType(643253,
      "ActionType_SET_STYLE_TEMPO")

  public object SetStyleGroupMainCategory : ActionType(642464,
      "ActionType_SET_STYLE_GROUP_MAIN_CATEGORY")

  public object SetStyleGroupRecommended : ActionType(464345,
      "ActionType_SET_STYLE_GROUP_RECOMMENDED")

  public object SetStyleGroupFavorite : ActionType(751356,
      "ActionType_SET_STYLE_GROUP_FAVORITE")

  public object SetScoreStudio : ActionType(653192,
      "ActionType_SET_SCORE_STUDIO")

  public object SetScoreRecord : ActionType(653169,
      "ActionType_SET_SCORE_RECORD")

  public object SetSection : ActionType(178663, "ActionType_SET_SECTION")

  public object SetStyleSelectAndPreviewPlayStop : ActionType(511642,
      "ActionType_SET_STYLE_SELECT_AND_PREVIEW_PLAY_STOP")

  public object SetRecordingChannel : ActionType(435003,
      "ActionType_SET_RECORDING_CHANNEL")

  public object SetRecordingMethod : ActionType(859375,
      "ActionType_SET_RECORDING_METHOD")

  public object CancelReAnalysis : ActionType(735539,
      "ActionType_CANCEL_RE_ANALYSIS")

  public object SetHeadphoneMode : ActionType(267084,
      "ActionType_SET_HEADPHONE_MODE")

  /**
   * Record start and stop are the only pair here that differ by exactly one, 537228 and 537229.
   */
  public object TopRecordStart : ActionType(537228,
      "ActionType_TOP_RECORD_START")

  public object TopRecordStop : ActionType(537229,
      "ActionType_TOP_RECORD_STOP")

  public object SetSplitpoint : ActionType(635712,
      "ActionType_SET_SPLITPOINT")

  public object SetScreenChange : ActionType(900,
      "ActionType_SET_SCREEN_CHANGE")

  public object RequestScreenChange : ActionType(653180,
      "ActionType_REQUEST_SCREEN_CHANGE")

  public object RequestScreenReturn : ActionType(653183,
      "ActionType_REQUEST_SCREEN_RETURN")

  public object RequestConfirmDialog : ActionType(653175,
      "ActionType_REQUEST_CONFIRM_DIALOG")

  public object SetMasterTune : ActionType(143572,
      "ActionType_SET_MASTER_TUNE")

  public object SetScaleTuneBaseNote : ActionType(523789,
      "ActionType_SET_SCALE_TUNE_BASE_NOTE")

  public object SetScaleTuneType : ActionType(564798,
      "ActionType_SET_SCALE_TUNE_TYPE")

  public object SetScaleTuneTypeAndShowInformation : ActionType(897234,
      "ActionType_SET_SCALE_TUNE_TYPE_AND_SHOW_INFORMATION")

  public object SetMasterTranspose : ActionType(635011,
      "ActionType_SET_MASTER_TRANSPOSE")

  /**
   * This is the only seven-digit value, 1067863, which is still well inside Int range.
   */
  public object SetComputerKeyboardTranspose : ActionType(1067863,
      "ActionType_SET_COMPUTER_KEYBOARD_TRANSPOSE")

  public object SetSongDuet : ActionType(446307,
      "ActionType_SET_SONG_DUET")

  public object SetSongVolume : ActionType(442018,
      "ActionType_SET_SONG_VOLUME")

  public object SetTopAudioSongPosition : ActionType(846317,
      "ActionType_SET_TOP_AUDIO_SONG_POSITION")

  public object SetSimplificationChordTemplate : ActionType(766576,
      "ActionType_SET_SIMPLIFICATION_CHORD_TEMPLATE")

  public object SetSimplificationChordTemplateAndShowInformation : ActionType(900816,
      "ActionType_SET_SIMPLIFICATION_CHORD_TEMPLATE_AND_SHOW_INFORMATION")

  public object SetSimplificationChordGuiMode : ActionType(768206,
      "ActionType_SET_SIMPLIFICATION_CHORD_GUI_MODE")

  public object SetSimplificationChordTemplateCopy : ActionType(768151,
      "ActionType_SET_SIMPLIFICATION_CHORD_TEMPLATE_COPY")

  public object SetSimplificationChordGuiModeAndTemplateCopy : ActionType(526789,
      "ActionType_SET_SIMPLIFICATION_CHORD_GUI_MODE_AND_TEMPLATE_COPY")

  public object SetAnnotationNoteMode : ActionType(528564,
      "ActionType_SET_ANNOTATION_NOTE_MODE")

  public object SetPianoReset : ActionType(803313,
      "ActionType_SET_PIANO_RESET")

  public object SetRepeatWrite : ActionType(526812,
      "ActionType_SET_REPEAT_WRITE")

  public object SetRepeatFit : ActionType(263231,
      "ActionType_SET_REPEAT_FIT")

  public object SetStringResonance : ActionType(209628,
      "ActionType_SET_STRING_RESONANCE")

  public object SetRecommendedChord : ActionType(635160,
      "ActionType_SET_RECOMMENDED_CHORD")

  public object SetTopMidiRecordingPreview : ActionType(537814,
      "ActionType_SET_TOP_MIDI_RECORDING_PREVIEW")

  public object SetRegistrationRecall : ActionType(723145,
      "ActionType_SET_REGISTRATION_RECALL")

  public object SetRegistrationSelectApp : ActionType(627941,
      "ActionType_SET_REGISTRATION_SELECT_APP")

  public object SetRegistrationSaveTitle : ActionType(536421,
      "ActionType_SET_REGISTRATION_SAVE_TITLE")

  public object SetRegistrationEditTitle : ActionType(731474,
      "ActionType_SET_REGISTRATION_EDIT_TITLE")

  /**
   * The overall and Ch1 to Ch16 song volumes follow no numeric sequence, for example Ch1 is 766225
   * and Ch2 is 163528. A channel number cannot be computed from the value, so map channels through
   * these objects.
   */
  public object SetPartVolumeSongOverall : ActionType(978265,
      "ActionType_SET_PART_VOLUME_SONG_OVERALL")

  public object SetPartVolumeSongCh1 : ActionType(766225,
      "ActionType_SET_PART_VOLUME_SONG_CH1")

  public object SetPartVolumeSongCh2 : ActionType(163528,
      "ActionType_SET_PART_VOLUME_SONG_CH2")

  public object SetPartVolumeSongCh3 : ActionType(862953,
      "ActionType_SET_PART_VOLUME_SONG_CH3")

  public object SetPartVolumeSongCh4 : ActionType(666654,
      "ActionType_SET_PART_VOLUME_SONG_CH4")

  public object SetPartVolumeSongCh5 : ActionType(947090,
      "ActionType_SET_PART_VOLUME_SONG_CH5")

  public object SetPartVolumeSongCh6 : ActionType(662242,
      "ActionType_SET_PART_VOLUME_SONG_CH6")

  public object SetPartVolumeSongCh7 : ActionType(370132,
      "ActionType_SET_PART_VOLUME_SONG_CH7")

  public object SetPartVolumeSongCh8 : ActionType(981140,
      "ActionType_SET_PART_VOLUME_SONG_CH8")

  public object SetPartVolumeSongCh9 : ActionType(664025,
      "ActionType_SET_PART_VOLUME_SONG_CH9")

  public object SetPartVolumeSongCh10 : ActionType(665635,
      "ActionType_SET_PART_VOLUME_SONG_CH10")

  public object SetPartVolumeSongCh11 : ActionType(212845,
      "ActionType_SET_PART_VOLUME_SONG_CH11")

  public object SetPartVolumeSongCh12 : ActionType(224426,
      "ActionType_SET_PART_VOLUME_SONG_CH12")

  public object SetPartVolumeSongCh13 : ActionType(960258,
      "ActionType_SET_PART_VOLUME_SONG_CH13")

  public object SetPartVolumeSongCh14 : ActionType(294917,
      "ActionType_SET_PART_VOLUME_SONG_CH14")

  public object SetPartVolumeSongCh15 : ActionType(360673,
      "ActionType_SET_PART_VOLUME_SONG_CH15")

  public object SetPartVolumeSongCh16 : ActionType(626327,
      "ActionType_SET_PART_VOLUME_SONG_CH16")

  /**
   * The style part volumes likewise have unrelated values per part, so each part must be matched
   * by its object, not by arithmetic on the value.
   */
  public object SetPartVolumeStyleOverall : ActionType(596012,
      "ActionType_SET_PART_VOLUME_STYLE_OVERALL")

  public object SetPartVolumeStyleRhythm1 : ActionType(137555,
      "ActionType_SET_PART_VOLUME_STYLE_RHYTHM1")

  public object SetPartVolumeStyleRhythm2 : ActionType(496149,
      "ActionType_SET_PART_VOLUME_STYLE_RHYTHM2")

  public object SetPartVolumeStyleBass : ActionType(663979,
      "ActionType_SET_PART_VOLUME_STYLE_BASS")

  public object SetPartVolumeStyleChord1 : ActionType(349652,
      "ActionType_SET_PART_VOLUME_STYLE_CHORD1")

  public object SetPartVolumeStyleChord2 : ActionType(259767,
      "ActionType_SET_PART_VOLUME_STYLE_CHORD2")

  public object SetPartVolumeStylePad : ActionType(858789,
      "ActionType_SET_PART_VOLUME_STYLE_PAD")

  public object SetPartVolumeStylePhrase1 : ActionType(923732,
      "ActionType_SET_PART_VOLUME_STYLE_PHRASE1")

  public object SetPartVolumeStylePhrase2 : ActionType(384365,
      "ActionType_SET_PART_VOLUME_STYLE_PHRASE2")
}
