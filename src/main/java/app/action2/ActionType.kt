package app.action2

import app.model.Message

/**
 * Unknown numbers are kept as CustomActionType instead of being rejected, so a value with no
 * object here still round-trips through fromValue.
 */
sealed class ActionType(
    override val value: Int,
    val serializedName: String? = null,
) : Message.ProtoEnum {
    /**
     * Carries no serializedName, so its only identity is the number it was built with.
     */
    class CustomActionType(value: Int) : ActionType(value)

    /**
     * Equality looks only at value, so CustomActionType(4) equals BackAppMode. A `when` branch
     * written as `BackAppMode ->` matches it through equals, but `is BackAppMode` does not.
     */
    override fun equals(other: Any?): Boolean = other is ActionType && other.value == value

    /**
     * Must stay based on value alone to agree with equals, so that both kinds share one key in
     * hash sets and maps.
     */
    override fun hashCode(): Int = value.hashCode()

    /**
     * A null serializedName prints as UNRECOGNIZED. CustomActionType(7) gives
     * "ActionType.UNRECOGNIZED(value=7)", and BackAppMode gives
     * "ActionType.ActionType_BACK_APP_MODE(value=4)".
     */
    override fun toString(): String = "ActionType.${serializedName ?: "UNRECOGNIZED"}(value=$value)"

    /**
     * Each object's number is what equality, hashing and fromValue use. A new entry needs a number
     * no other entry uses, or the two would compare equal and lookups would return only one of
     * them.
     */
    object AutoAdjustAudioFineTune : ActionType(182354, "ActionType_AUTO_ADJUST_AUDIO_FINE_TUNE")
    object Backup : ActionType(841991, "ActionType_BACKUP")
    object BackAppMode : ActionType(4, "ActionType_BACK_APP_MODE")
    object BackFocusMusicLibrary : ActionType(272828, "ActionType_BACK_FOCUS_MUSIC_LIBRARY")
    object CancelRecordedSong : ActionType(613133, "ActionType_CANCEL_RECORDED_SONG")
    object CancelReAnalysis : ActionType(735539, "ActionType_CANCEL_RE_ANALYSIS")
    object ChangeActiveMusicLibraryTab : ActionType(984338, "ActionType_CHANGE_ACTIVE_MUSIC_LIBRARY_TAB")
    object ChangeAppMode : ActionType(3, "ActionType_CHANGE_APP_MODE")
    object ChangeAppModeAudioTrim : ActionType(599446, "ActionType_CHANGE_APP_MODE_AUDIO_TRIM")
    object ChangeChordAnalysisMode : ActionType(478096, "ActionType_CHANGE_CHORD_ANALYSIS_MODE")
    object ChangeChordMeter : ActionType(416671, "ActionType_CHANGE_CHORD_METER")
    object ChangeChordTempo : ActionType(322671, "ActionType_CHANGE_CHORD_TEMPO")
    object ChangeEachKeySettingCompare : ActionType(503812, "ActionType_CHANGE_EACH_KEY_SETTING_COMPARE")
    object ChangeEachKeySettingMode : ActionType(206798, "ActionType_CHANGE_EACH_KEY_SETTING_MODE")
    object ChangeHostName : ActionType(100037, "ActionType_CHANGE_HOST_NAME")
    object ChangeMidieditFileName : ActionType(200277, "ActionType_CHANGE_MIDIEDIT_FILE_NAME")
    object ChangePassword : ActionType(100058, "ActionType_CHANGE_PASSWORD")
    object ChangeRecordingFileName : ActionType(239485, "ActionType_CHANGE_RECORDING_FILE_NAME")
    object ChangeRecordingMethodToMidiConfirmOk : ActionType(415329, "ActionType_CHANGE_RECORDING_METHOD_TO_MIDI_CONFIRM_OK")
    object ChangeSongDisplayAreaSize : ActionType(435278, "ActionType_CHANGE_SONG_DISPLAY_AREA_SIZE")
    object ChangeSsid : ActionType(100056, "ActionType_CHANGE_SSID")
    object ChangeTrimmedFileName : ActionType(512374, "ActionType_CHANGE_TRIMMED_FILE_NAME")
    object ChangeUseMixedMeters : ActionType(416672, "ActionType_CHANGE_USE_MIXED_METERS")
    object ChordChangeCompleted : ActionType(657312, "ActionType_CHORD_CHANGE_COMPLETED")
    object ChordChangeEndPositionOfSelectedRange : ActionType(189023, "ActionType_CHORD_CHANGE_END_POSITION_OF_SELECTED_RANGE")
    object ChordChangeStartPositionOfSelectedRange : ActionType(519473, "ActionType_CHORD_CHANGE_START_POSITION_OF_SELECTED_RANGE")
    object ChordCopy : ActionType(425159, "ActionType_CHORD_COPY")
    object ChordDelete : ActionType(956507, "ActionType_CHORD_DELETE")
    object ChordPaste : ActionType(551395, "ActionType_CHORD_PASTE")
    object ChordSelectChange : ActionType(614738, "ActionType_CHORD_SELECT_CHANGE")
    object ChordSelectEnd : ActionType(172940, "ActionType_CHORD_SELECT_END")
    object ChordSelectStart : ActionType(587193, "ActionType_CHORD_SELECT_START")
    object ChordSetCurrentLine : ActionType(903746, "ActionType_CHORD_SET_CURRENT_LINE")
    object ChordSetSeekPosition : ActionType(784333, "ActionType_CHORD_SET_SEEK_POSITION")
    object ChordUndo : ActionType(143772, "ActionType_CHORD_UNDO")
    object ClearMastereqSelectPicker : ActionType(442383, "ActionType_CLEAR_MASTEREQ_SELECT_PICKER")
    object CloseLidPosition : ActionType(9, "ActionType_CLOSE_LID_POSITION")
    object CloseSongSelectSearch : ActionType(968474, "ActionType_CLOSE_SONG_SELECT_SEARCH")
    object CloseStyleSelectSearch : ActionType(531333, "ActionType_CLOSE_STYLE_SELECT_SEARCH")
    object CloseVoiceSelectSearch : ActionType(178424, "ActionType_CLOSE_VOICE_SELECT_SEARCH")
    object CompleteInputHostName : ActionType(100038, "ActionType_COMPLETE_INPUT_HOST_NAME")
    object CompleteInputPassword : ActionType(100059, "ActionType_COMPLETE_INPUT_PASSWORD")
    object CompleteInputPasswordAndConnection : ActionType(100060, "ActionType_COMPLETE_INPUT_PASSWORD_AND_CONNECTION")
    object CompleteInputSsid : ActionType(100057, "ActionType_COMPLETE_INPUT_SSID")
    object ConfirmError : ActionType(6, "ActionType_CONFIRM_ERROR")
    object ConfirmMessage : ActionType(452748, "ActionType_CONFIRM_MESSAGE")
    object ConnectionWizardBack : ActionType(100046, "ActionType_CONNECTION_WIZARD_BACK")
    object ConnectionWizardChoice1 : ActionType(100043, "ActionType_CONNECTION_WIZARD_CHOICE1")
    object ConnectionWizardChoice2 : ActionType(100044, "ActionType_CONNECTION_WIZARD_CHOICE2")
    object ConnectionWizardChoice3 : ActionType(100045, "ActionType_CONNECTION_WIZARD_CHOICE3")
    object ConnectionWizardConnect : ActionType(100061, "ActionType_CONNECTION_WIZARD_CONNECT")
    object ConnectionWizardStart : ActionType(100047, "ActionType_CONNECTION_WIZARD_START")
    object DecrementAudioFineTune : ActionType(233344, "ActionType_DECREMENT_AUDIO_FINE_TUNE")
    object DecrementEachKeySettingKeyboard : ActionType(288336, "ActionType_DECREMENT_EACH_KEY_SETTING_KEYBOARD")
    object DecrementEachKeySettingTune : ActionType(737580, "ActionType_DECREMENT_EACH_KEY_SETTING_TUNE")
    object DecrementEachKeySettingVolume : ActionType(911304, "ActionType_DECREMENT_EACH_KEY_SETTING_VOLUME")
    object DecrementFixVelocity : ActionType(459133, "ActionType_DECREMENT_FIX_VELOCITY")
    object DecrementMastertune : ActionType(24, "ActionType_DECREMENT_MASTERTUNE")
    object DecrementMetronomeTempo : ActionType(231478, "ActionType_DECREMENT_METRONOME_TEMPO")
    object DecrementStyleTempo : ActionType(185364, "ActionType_DECREMENT_STYLE_TEMPO")
    object DecrementTransposeKeyboard : ActionType(509486, "ActionType_DECREMENT_TRANSPOSE_KEYBOARD")
    object DecrementTransposeMaster : ActionType(507839, "ActionType_DECREMENT_TRANSPOSE_MASTER")
    object DecrementTransposeSong : ActionType(123543, "ActionType_DECREMENT_TRANSPOSE_SONG")
    object DecChordKeySignature : ActionType(599065, "ActionType_DEC_CHORD_KEY_SIGNATURE")
    object DeleteMasterEq : ActionType(789543, "ActionType_DELETE_MASTER_EQ")
    object DeleteRegistration : ActionType(357421, "ActionType_DELETE_REGISTRATION")
    object DeleteUserSong : ActionType(964581, "ActionType_DELETE_USER_SONG")
    object DevChangeInstrument : ActionType(932672, "ActionType_DEV_CHANGE_INSTRUMENT")
    object DevDisconnect : ActionType(547691, "ActionType_DEV_DISCONNECT")
    object DevForcedScoreDisplay : ActionType(547692, "ActionType_DEV_FORCED_SCORE_DISPLAY")
    object DevOtameshi1 : ActionType(869523, "ActionType_DEV_OTAMESHI_1")
    object DevOtameshi2 : ActionType(987906, "ActionType_DEV_OTAMESHI_2")
    object DevOtameshi3 : ActionType(771809, "ActionType_DEV_OTAMESHI_3")
    object DevOtameshi4 : ActionType(391085, "ActionType_DEV_OTAMESHI_4")
    object DevOtameshiSync1 : ActionType(355841, "ActionType_DEV_OTAMESHI_SYNC_1")
    object DevOtameshiSync2 : ActionType(812228, "ActionType_DEV_OTAMESHI_SYNC_2")
    object DevOtameshiSync3 : ActionType(119138, "ActionType_DEV_OTAMESHI_SYNC_3")
    object DevReplaceRealm : ActionType(146307, "ActionType_DEV_REPLACE_REALM")
    object DevShowAudioAnalysis : ActionType(547695, "ActionType_DEV_SHOW_AUDIO_ANALYSIS")
    object DevShowDialog : ActionType(547694, "ActionType_DEV_SHOW_DIALOG")
    object DevShowDialogWithCheckbox : ActionType(547693, "ActionType_DEV_SHOW_DIALOG_WITH_CHECKBOX")
    object DisplayMastereqFrequencyPickerBand1 : ActionType(998148, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND1")
    object DisplayMastereqFrequencyPickerBand2 : ActionType(282439, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND2")
    object DisplayMastereqFrequencyPickerBand3 : ActionType(352802, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND3")
    object DisplayMastereqFrequencyPickerBand4 : ActionType(660433, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND4")
    object DisplayMastereqFrequencyPickerBand5 : ActionType(652897, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND5")
    object EntryRecording : ActionType(453736, "ActionType_ENTRY_RECORDING")

    companion object ActionTypeConverter : Message.ProtoEnum.EnumCompanion<ActionType> {
        // Kotlin's default lazy builds the list once, under a lock, on the first call to values()
        // or fromValue. Every later call reuses that same list.
        private val valuesLazy = lazy { EntryListSupplier.values() }

        // This is a linear scan in which the first match wins, so if two entries shared a number,
        // the one earlier in values() would shadow the other. An unmatched number never throws. It
        // returns a new CustomActionType on each call, and those instances compare equal by value.
        override fun fromValue(value: Int): ActionType = values().firstOrNull{ it.value == value} ?: CustomActionType(value)

        // Always returns the same cached list, so repeated calls do not rebuild it.
        fun values(): List<ActionType> = valuesLazy.value
    }
}
