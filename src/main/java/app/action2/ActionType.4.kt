package app.action2

import app.model.ProtoEnum

/**
 * Each object is a singleton, and value and name are fixed when it is built. Because the class is
 * sealed, a `when` over ActionType with no else branch must list every object, so adding one here
 * breaks such a `when` until it is updated. Unlike an enum class there is no ordinal, and values
 * do not follow the order of declaration. Code that needs an order or a lookup by number must use
 * value itself.
 */
sealed class ActionType(override val value: Int, override val name: String? = null): ProtoEnum { 
    /**
     * The name string, not the object name, is what name returns: "ActionType_HOME" here, even
     * though the object is HomeActivity. Every name shown is "ActionType_" plus upper snake case,
     * so keep that pattern when adding one.
     */
    object HomeActivity : ActionType(672729, "ActionType_HOME" ) 
 
    object LessonActivityFreePlay : ActionType(137981, "ActionType_LESSON_ACTIVITY_FREE_PLAY") 
 
    object PartActivityEnd : ActionType(981248, "ActionType_PART_ACTIVITY_END" ) 
 
    object BackButton : ActionType(493650, "ActionType_BACK_BUTTON") 
 
    /**
     * Small values such as 21 sit beside six-digit ones. No range or order is kept, only that each
     * value shown differs from every other; check a new value against this whole list.
     */
    object LeaveContentMg : ActionType(21, "ActionType_LEAVE_CONTENT_MG") 
	object CancelReAnalysis : ActionType(735539, "ActionType_CANCEL_RE_ANALYSIS")
	object SetDefaultPartReverbDepthKeyboard : ActionType(458125, "ActionType_SET_DEFAULT_PART_REVERB_DEPTH_KEYBOARD")
	object SetDefaultPartVolume : ActionType(169761, "ActionType_SET_DEFAULT_PART_VOLUME")
	object SetDefaultPartVolumeAuxIn : ActionType(588487, "ActionType_SET_DEFAULT_PART_VOLUME_AUX_IN")
	object SetDefaultPartVolumeKeyboard : ActionType(475162, "ActionType_SET_DEFAULT_PART_VOLUME_KEYBOARD")
	object SetDefaultReverbDepth : ActionType(726582, "ActionType_SET_DEFAULT_REVERB_DEPTH")
	/**
	 * The three band values run 32, 33 and 34 in band order. They are the only adjacent run in
	 * this list, so code may treat them as a sequence.
	 */
	object SetDefaultSpeakerEqGainBand1 : ActionType(32, "ActionType_SET_DEFAULT_SPEAKER_EQ_GAIN_BAND1")
	object SetDefaultSpeakerEqGainBand2 : ActionType(33, "ActionType_SET_DEFAULT_SPEAKER_EQ_GAIN_BAND2")
	object SetDefaultSpeakerEqGainBand3 : ActionType(34, "ActionType_SET_DEFAULT_SPEAKER_EQ_GAIN_BAND3")
	object SetDefaultSplitpoint : ActionType(517258, "ActionType_SET_DEFAULT_SPLITPOINT")
	object SetDefaultStringResonance : ActionType(423781, "ActionType_SET_DEFAULT_STRING_RESONANCE")
	object SetDefaultStyleTempo : ActionType(743145, "ActionType_SET_DEFAULT_STYLE_TEMPO")
	object SetDefaultTransposeKeyboard : ActionType(894322, "ActionType_SET_DEFAULT_TRANSPOSE_KEYBOARD")
	object SetDefaultTransposeMaster : ActionType(187469, "ActionType_SET_DEFAULT_TRANSPOSE_MASTER")
	object SetDefaultTransposeSong : ActionType(222982, "ActionType_SET_DEFAULT_TRANSPOSE_SONG")
	object SetDefaultTrsVolume : ActionType(428371, "ActionType_SET_DEFAULT_TRS_VOLUME")
	object SetDefaultVolumeLimitPoint : ActionType(591356, "ActionType_SET_DEFAULT_VOLUME_LIMIT_POINT")
	object SetDefaultVolumeStyleOverall : ActionType(563153, "ActionType_SET_DEFAULT_VOLUME_STYLE_OVERALL")
	object SetDefaultWirelesslanVolume : ActionType(911734, "ActionType_SET_DEFAULT_WIRELESSLAN_VOLUME")
	object SetDemoAutoStart : ActionType(631675, "ActionType_SET_DEMO_AUTO_START")
	object SetDemoPlayPosition : ActionType(531454, "ActionType_SET_DEMO_PLAY_POSITION")
	object SetDemoRepeatMode : ActionType(484114, "ActionType_SET_DEMO_REPEAT_MODE")
	object SetDeviceVolume : ActionType(608208, "ActionType_SET_DEVICE_VOLUME")
	object SetDisplayMode : ActionType(637890, "ActionType_SET_DISPLAY_MODE")
	object SetDynamicsControl : ActionType(584934, "ActionType_SET_DYNAMICS_CONTROL")
	object SetEachKeySettingKeyboard : ActionType(834273, "ActionType_SET_EACH_KEY_SETTING_KEYBOARD")
	object SetEachKeySettingTune : ActionType(250050, "ActionType_SET_EACH_KEY_SETTING_TUNE")
	object SetEachKeySettingVolume : ActionType(183866, "ActionType_SET_EACH_KEY_SETTING_VOLUME")
	object SetEditChord : ActionType(187063, "ActionType_SET_EDIT_CHORD")
	object SetFingeringDefaultSplitpoint : ActionType(526428, "ActionType_SET_FINGERING_DEFAULT_SPLITPOINT")
	object SetFingeringSplitpoint : ActionType(543581, "ActionType_SET_FINGERING_SPLITPOINT")
	object SetFixVelocity : ActionType(833179, "ActionType_SET_FIX_VELOCITY")
	object SetGlideOffSpeedOfAuxPedal : ActionType(297873, "ActionType_SET_GLIDE_OFF_SPEED_OF_AUX_PEDAL")
	object SetGlideOffSpeedOfCenterPedal : ActionType(235932, "ActionType_SET_GLIDE_OFF_SPEED_OF_CENTER_PEDAL")
	object SetGlideOffSpeedOfLeftPedal : ActionType(127817, "ActionType_SET_GLIDE_OFF_SPEED_OF_LEFT_PEDAL")
	object SetGlideOffSpeedOfRightPedal : ActionType(454832, "ActionType_SET_GLIDE_OFF_SPEED_OF_RIGHT_PEDAL")
	object SetGlideOnSpeedOfAuxPedal : ActionType(131882, "ActionType_SET_GLIDE_ON_SPEED_OF_AUX_PEDAL")
	object SetGlideOnSpeedOfCenterPedal : ActionType(328431, "ActionType_SET_GLIDE_ON_SPEED_OF_CENTER_PEDAL")
	object SetGlideOnSpeedOfLeftPedal : ActionType(237329, "ActionType_SET_GLIDE_ON_SPEED_OF_LEFT_PEDAL")
	object SetGlideOnSpeedOfRightPedal : ActionType(123786, "ActionType_SET_GLIDE_ON_SPEED_OF_RIGHT_PEDAL")
	/**
	 * SetGuideLampTiming (103) and SetGuideType (104) are separate actions, even though their
	 * values are adjacent.
	 */
	object SetGuideLampTiming : ActionType(103, "ActionType_SET_GUIDE_LAMP_TIMING")
	object SetGuideOff : ActionType(553142, "ActionType_SET_GUIDE_OFF")
	/**
	 * SetGuideOn (553112) and SetGuideOff (553142) are two separate actions with their own values,
	 * not one toggle with an on/off argument.
	 */
	object SetGuideOn : ActionType(553112, "ActionType_SET_GUIDE_ON")
	object SetGuideType : ActionType(104, "ActionType_SET_GUIDE_TYPE")
	object SetHalfPedalPoint : ActionType(255556, "ActionType_SET_HALF_PEDAL_POINT")
	object SetHalfPedalPointSoftFromList : ActionType(132722, "ActionType_SET_HALF_PEDAL_POINT_SOFT_FROM_LIST")
	object SetHalfPedalPointSustainFromList : ActionType(768457, "ActionType_SET_HALF_PEDAL_POINT_SUSTAIN_FROM_LIST")
	object SetHarmonyVolume : ActionType(125641, "ActionType_SET_HARMONY_VOLUME")
	object SetHideRecordingChannelPickers : ActionType(613139, "ActionType_SET_HIDE_RECORDING_CHANNEL_PICKERS")
	object SetIacDepth : ActionType(37, "ActionType_SET_IAC_DEPTH")
	object SetKeyboardMainReverbDepth : ActionType(247196, "ActionType_SET_KEYBOARD_MAIN_REVERB_DEPTH")
	object SetKeyboardOctave : ActionType(684597, "ActionType_SET_KEYBOARD_OCTAVE")
	object SetKeyboardSettingTouchCurve : ActionType(678243, "ActionType_SET_KEYBOARD_SETTING_TOUCH_CURVE")
	object SetKeyOffSampling : ActionType(672301, "ActionType_SET_KEY_OFF_SAMPLING")
	object SetLanguage : ActionType(928734, "ActionType_SET_LANGUAGE")
	object SetLayerPartOnOff : ActionType(714521, "ActionType_SET_LAYER_PART_ON_OFF")
	object SetLeadVocalVolume : ActionType(468123, "ActionType_SET_LEAD_VOCAL_VOLUME")
	object SetLeftPartChannel : ActionType(108, "ActionType_SET_LEFT_PART_CHANNEL")
	object SetLeftPartOnOff : ActionType(618532, "ActionType_SET_LEFT_PART_ON_OFF")
	object SetLidPosition : ActionType(7, "ActionType_SET_LID_POSITION")
	object SetLyricLanguage : ActionType(131, "ActionType_SET_LYRIC_LANGUAGE")
	object SetMainPartOnOff : ActionType(327894, "ActionType_SET_MAIN_PART_ON_OFF")
	/**
	 * Each master EQ band 1 to 5 has a plain setter and a Drag setter with its own value, so the
	 * two kinds can be told apart by value alone.
	 */
	object SetMastereqFrequencyBand1 : ActionType(507731, "ActionType_SET_MASTEREQ_FREQUENCY_BAND1")
	object SetMastereqFrequencyBand1Drag : ActionType(541378, "ActionType_SET_MASTEREQ_FREQUENCY_BAND1_DRAG")
	object SetMastereqFrequencyBand2 : ActionType(306059, "ActionType_SET_MASTEREQ_FREQUENCY_BAND2")
	object SetMastereqFrequencyBand2Drag : ActionType(561873, "ActionType_SET_MASTEREQ_FREQUENCY_BAND2_DRAG")
	object SetMastereqFrequencyBand3 : ActionType(201107, "ActionType_SET_MASTEREQ_FREQUENCY_BAND3")
	object SetMastereqFrequencyBand3Drag : ActionType(416874, "ActionType_SET_MASTEREQ_FREQUENCY_BAND3_DRAG")
	object SetMastereqFrequencyBand4 : ActionType(692350, "ActionType_SET_MASTEREQ_FREQUENCY_BAND4")
	object SetMastereqFrequencyBand4Drag : ActionType(413638, "ActionType_SET_MASTEREQ_FREQUENCY_BAND4_DRAG")
	object SetMastereqFrequencyBand5 : ActionType(712457, "ActionType_SET_MASTEREQ_FREQUENCY_BAND5")
	object SetMastereqFrequencyBand5Drag : ActionType(152340, "ActionType_SET_MASTEREQ_FREQUENCY_BAND5_DRAG")
	object SetMastereqGainBand1 : ActionType(604372, "ActionType_SET_MASTEREQ_GAIN_BAND1")
	object SetMastereqGainBand1Drag : ActionType(126573, "ActionType_SET_MASTEREQ_GAIN_BAND1_DRAG")
	object SetMastereqGainBand2 : ActionType(748259, "ActionType_SET_MASTEREQ_GAIN_BAND2")
	object SetMastereqGainBand2Drag : ActionType(453867, "ActionType_SET_MASTEREQ_GAIN_BAND2_DRAG")
	object SetMastereqGainBand3 : ActionType(176194, "ActionType_SET_MASTEREQ_GAIN_BAND3")
	object SetMastereqGainBand3Drag : ActionType(142531, "ActionType_SET_MASTEREQ_GAIN_BAND3_DRAG")
	object SetMastereqGainBand4 : ActionType(570257, "ActionType_SET_MASTEREQ_GAIN_BAND4")
	object SetMastereqGainBand4Drag : ActionType(521687, "ActionType_SET_MASTEREQ_GAIN_BAND4_DRAG")
	object SetMastereqGainBand5 : ActionType(464175, "ActionType_SET_MASTEREQ_GAIN_BAND5")
	object SetMastereqGainBand5Drag : ActionType(678967, "ActionType_SET_MASTEREQ_GAIN_BAND5_DRAG")
	/**
	 * Q setters exist only for bands 2 to 4. Bands 1 and 5 have no Q object.
	 */
	object SetMastereqQBand2 : ActionType(452996, "ActionType_SET_MASTEREQ_Q_BAND2")
	object SetMastereqQBand3 : ActionType(401333, "ActionType_SET_MASTEREQ_Q_BAND3")
	object SetMastereqQBand4 : ActionType(603058, "ActionType_SET_MASTEREQ_Q_BAND4")
	/**
	 * These two set no band directly. They step the Q of whichever band is selected, up or down.
	 */
	object SetMastereqSelectedBandQMinus : ActionType(452343, "ActionType_SET_MASTEREQ_SELECTED_BAND_Q_MINUS")
	object SetMastereqSelectedBandQPlus : ActionType(968712, "ActionType_SET_MASTEREQ_SELECTED_BAND_Q_PLUS")
	object SetMastertune : ActionType(19, "ActionType_SET_MASTERTUNE")
	object SetMasterEq : ActionType(930128, "ActionType_SET_MASTER_EQ")
	object SetMasterEqEdit : ActionType(809233, "ActionType_SET_MASTER_EQ_EDIT")
	object SetMasterEqEditTitle : ActionType(892473, "ActionType_SET_MASTER_EQ_EDIT_TITLE")
	object SetMasterEqSaveLoadTitle : ActionType(893475, "ActionType_SET_MASTER_EQ_SAVE_LOAD_TITLE")
	object SetMasterEqType : ActionType(692743, "ActionType_SET_MASTER_EQ_TYPE")
}
