/*
 * Maps integer action codes to named singleton objects and back, as a pbandk Message.Enum whose
 * companion decodes raw numbers. Each nested object carries a fixed Int value and a name string.
 * equals and hashCode read only the value, so any two instances holding the same number stand in
 * for each other in ==, when branches, sets and map keys. Decoding runs through the companion's
 * fromValue. It scans the list that values() builds lazily on first use and, on a miss, wraps the
 * number in a new CustomActionType rather than failing. Which objects that list holds, and in what
 * order, decides every lookup.
 */
package app.action2

import pbandk.Message

/**
 * value holds the wire number and name an optional label; in the code shown, only CustomActionType
 * leaves name null. Because the class is sealed, its direct subclasses are the nested objects plus
 * CustomActionType, so an exhaustive when over an ActionType must either list CustomActionType or
 * end in else. Values are plain Int with no range check: the declared ones run from 0 up to seven
 * digits, are neither sorted nor contiguous, and are compared only by number.
 */
sealed class ActionType(
    override val value: Int,
    val name: String? = null,
) : Message.Enum {
    /**
     * Some entries pass a third argument, always null; it is not kept.
     */
    constructor(value: Int, name: String?, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(value, name)

    /**
     * Carries a number for which fromValue found no declared entry. It is a class rather than an
     * object, so each miss allocates a fresh instance. It passes no name, so toString gives, for
     * value 5, ActionType.UNRECOGNIZED(value=5). Two separate CustomActionType(5) objects are
     * still == because equals looks only at value. A CustomActionType built by hand with a
     * declared number, say 151, is == to PlaySong yet fails an is PlaySong check, so type tests
     * and equality tests can disagree.
     */
    class CustomActionType(value: Int) : ActionType(value)

    /**
     * Equality is by number only; the runtime class and name are ignored. Traced:
     * CustomActionType(182354) == AutoAdjustAudioFineTune checks other is ActionType (true) and
     * 182354 == 182354 (true), so it returns true. Kotlin's when with an object branch compares
     * through ==, so such a value takes that object's branch, while === and is tests do not. The
     * relation is symmetric and transitive because every subclass inherits this one method and
     * none overrides it.
     */
    override fun equals(other: Any?): Boolean = other is ActionType && other.value == value

    /**
     * Returns the Int hash of value, which is the number itself, so equal values always give equal
     * hashes as the equals contract requires. A HashMap or HashSet keyed by ActionType therefore
     * keeps one slot per number. Two declared objects that share a value, or a declared object and
     * a CustomActionType with its number, collapse into one key, and a put with the second
     * replaces the value stored under the first.
     */
    override fun hashCode(): Int = value.hashCode()

    // The pedal screen's handlers compare an action's type with ActionType.X.id
    val id: ActionType get() = this

    /**
     * Builds the text from the stored name string, not the Kotlin object name, and falls back to
     * UNRECOGNIZED only when name is null. For AutoAdjustAudioFineTune the result is
     * ActionType.ActionType_AUTO_ADJUST_AUDIO_FINE_TUNE(value=182354). The ActionType prefix
     * appears twice because the name string already carries it. Where an object's name and its
     * string differ, logs show the string, so searches should try both spellings.
     */
    override fun toString(): String = "ActionType.${name ?: "UNRECOGNIZED"}(value=$value)"

    /**
     * Each entry below is a Kotlin object: one instance, created on first access and passed to the
     * primary constructor with a fixed value and name. Declaration order here has no effect on
     * decoding, because fromValue follows the order of the list values() returns. For this first
     * entry, fromValue(182354) yields this object provided that list contains it.
     */
    object AutoAdjustAudioFineTune : ActionType(182354, "ActionType_AUTO_ADJUST_AUDIO_FINE_TUNE")
    object Backup : ActionType(841991, "ActionType_BACKUP")
    /**
     * BackAppMode (4) and ChangeAppMode (3) are among the small codes, which are scattered through
     * the class rather than kept in one block. Values between 0 and 40, the run 100 to 108, 130
     * and 131, 150 to 152, 653, 900 and 1000 all turn up at widely separated declarations. Nothing
     * here rejects a repeated number, and a repeat would make two objects == to each other, so
     * search the whole class for a value before giving it to a new entry.
     */
    object BackAppMode : ActionType(4, "ActionType_BACK_APP_MODE")
    object BackFocusMusicLibrary : ActionType(272828, "ActionType_BACK_FOCUS_MUSIC_LIBRARY")
    object CancelRecordedSong : ActionType(613133, "ActionType_CANCEL_RECORDED_SONG")
    /**
     * CancelReAnalysis holds 735539, the same number and the same name string as
     * ActionTypeCancelReAnalysis further down. The two objects are therefore ==, hash alike and
     * print the same toString. fromValue(735539) returns whichever of them comes first in the list
     * from values(), while code testing with === or is sees them as different. ReAnalyzeChord,
     * declared elsewhere, is 735538, one below.
     */
    object CancelReAnalysis : ActionType(735539, "ActionType_CANCEL_RE_ANALYSIS")
    object ChangeActiveMusicLibraryTab : ActionType(984338, "ActionType_CHANGE_ACTIVE_MUSIC_LIBRARY_TAB")
    object ChangeAppMode : ActionType(3, "ActionType_CHANGE_APP_MODE")
    object ChangeAppModeAudioTrim : ActionType(599446, "ActionType_CHANGE_APP_MODE_AUDIO_TRIM")
    object ChangeChordAnalysisMode : ActionType(478096, "ActionType_CHANGE_CHORD_ANALYSIS_MODE")
    object ChangeChordMeter : ActionType(416671, "ActionType_CHANGE_CHORD_METER")
    object ChangeChordTempo : ActionType(322671, "ActionType_CHANGE_CHORD_TEMPO")
    object ChangeEachKeySettingCompare : ActionType(503812, "ActionType_CHANGE_EACH_KEY_SETTING_COMPARE")
    object ChangeEachKeySettingMode : ActionType(206798, "ActionType_CHANGE_EACH_KEY_SETTING_MODE")
    /**
     * The six-digit codes starting with 1000 are scattered too. ChangeHostName is 100037 and
     * CompleteInputHostName 100038 nearby, while ActionTypeSetWifiChannel's 100039 and
     * OpenBleSetting's 100040 are declared elsewhere; ChangeSsid 100056 pairs with
     * CompleteInputSsid 100057 further on. Numeric neighbours are not declaration neighbours, so a
     * gap seen in one spot does not show that a number is free.
     */
    object ChangeHostName : ActionType(100037, "ActionType_CHANGE_HOST_NAME")
    object ChangeMidieditFileName : ActionType(200277, "ActionType_CHANGE_MIDIEDIT_FILE_NAME")
    /**
     * ChangePassword (100058), CompleteInputPassword (100059) and
     * CompleteInputPasswordAndConnection (100060) form an unbroken run, and
     * ConnectionWizardConnect follows at 100061. A range test such as value in 100058..100061
     * would catch all four, but nothing in this class groups codes by range; each is matched only
     * by its exact number.
     */
    object ChangePassword : ActionType(100058, "ActionType_CHANGE_PASSWORD")
    object ChangeRecordingFileName : ActionType(239485, "ActionType_CHANGE_RECORDING_FILE_NAME")
    object ChangeRecordingMethodToMidiConfirmOk : ActionType(415329, "ActionType_CHANGE_RECORDING_METHOD_TO_MIDI_CONFIRM_OK")
    object ChangeSongDisplayAreaSize : ActionType(435278, "ActionType_CHANGE_SONG_DISPLAY_AREA_SIZE")
    object ChangeSsid : ActionType(100056, "ActionType_CHANGE_SSID")
    object ChangeTrimmedFileName : ActionType(512374, "ActionType_CHANGE_TRIMMED_FILE_NAME")
    /**
     * ChangeChordMeter (416671) and ChangeUseMixedMeters (416672) are adjacent numbers but
     * separate codes. Equality never groups by range, so a handler for one does not catch the
     * other.
     */
    object ChangeUseMixedMeters : ActionType(416672, "ActionType_CHANGE_USE_MIXED_METERS")
    /**
     * The chord-editing codes carry no order in their numbers. ChordSelectStart is 587193 and
     * ChordSelectEnd 172940; ChordChangeStartPositionOfSelectedRange is 519473 and the
     * end-position entry 189023. Code that needs start before end must take that order from
     * elsewhere, not from comparing value.
     */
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
    /**
     * CloseLidPosition (9), OpenLidPosition (8) and SetLidPosition (7) form a run of three small
     * numbers declared far apart, because entries here follow the alphabet of their strings, not
     * their values. ConfirmError is 6 and BackAppMode 4.
     */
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
    /**
     * The wizard entries use 100043 to 100047 for Choice1, Choice2, Choice3, Back and Start, while
     * ConnectionWizardConnect is 100061. The digit in a choice's object name has no arithmetic
     * link to its value (Choice1 is 100043), so a choice index must be mapped to its object
     * explicitly, not computed as a base plus offset.
     */
    object ConnectionWizardChoice1 : ActionType(100043, "ActionType_CONNECTION_WIZARD_CHOICE1")
    object ConnectionWizardChoice2 : ActionType(100044, "ActionType_CONNECTION_WIZARD_CHOICE2")
    object ConnectionWizardChoice3 : ActionType(100045, "ActionType_CONNECTION_WIZARD_CHOICE3")
    object ConnectionWizardConnect : ActionType(100061, "ActionType_CONNECTION_WIZARD_CONNECT")
    object ConnectionWizardStart : ActionType(100047, "ActionType_CONNECTION_WIZARD_START")
    /**
     * Each Decrement entry has an Increment counterpart with an unrelated number: for example
     * DecrementFixVelocity 459133 against IncrementFixVelocity 335661, and DecrementTransposeSong
     * 123543 against IncrementTransposeSong 324123. Code that pairs them has to name both objects.
     */
    object DecrementAudioFineTune : ActionType(233344, "ActionType_DECREMENT_AUDIO_FINE_TUNE")
    object DecrementEachKeySettingKeyboard : ActionType(288336, "ActionType_DECREMENT_EACH_KEY_SETTING_KEYBOARD")
    object DecrementEachKeySettingTune : ActionType(737580, "ActionType_DECREMENT_EACH_KEY_SETTING_TUNE")
    object DecrementEachKeySettingVolume : ActionType(911304, "ActionType_DECREMENT_EACH_KEY_SETTING_VOLUME")
    object DecrementFixVelocity : ActionType(459133, "ActionType_DECREMENT_FIX_VELOCITY")
    /**
     * DecrementMastertune (24) is one of eight mastertune codes filling 19 through 26. They are
     * SetMastertune 19, SetDefaultMastertune 20, IncrementMastertune 21, the continuous-increment
     * start 22 and stop 23, this entry at 24, and the continuous-decrement start 25 and stop 26.
     * All eight are declared far apart. SetMasterTune, with a capital T, is 143572 and is not ==
     * to any of them.
     */
    object DecrementMastertune : ActionType(24, "ActionType_DECREMENT_MASTERTUNE")
    object DecrementMetronomeTempo : ActionType(231478, "ActionType_DECREMENT_METRONOME_TEMPO")
    object DecrementStyleTempo : ActionType(185364, "ActionType_DECREMENT_STYLE_TEMPO")
    object DecrementTransposeKeyboard : ActionType(509486, "ActionType_DECREMENT_TRANSPOSE_KEYBOARD")
    object DecrementTransposeMaster : ActionType(507839, "ActionType_DECREMENT_TRANSPOSE_MASTER")
    object DecrementTransposeSong : ActionType(123543, "ActionType_DECREMENT_TRANSPOSE_SONG")
    /**
     * The object is named DecChordKeySignature and its string uses DEC_, while its partner is
     * named IncrementChordKeySignature with an INC_ string. Searches by object name for the
     * Increment/Decrement pattern miss this pair. ResetChordKeySignature (408654) is a third,
     * separate code.
     */
    object DecChordKeySignature : ActionType(599065, "ActionType_DEC_CHORD_KEY_SIGNATURE")
    object DeleteMasterEq : ActionType(789543, "ActionType_DELETE_MASTER_EQ")
    object DeleteRegistration : ActionType(357421, "ActionType_DELETE_REGISTRATION")
    object DeleteUserSong : ActionType(964581, "ActionType_DELETE_USER_SONG")
    /**
     * The Dev entries are ordinary members, and nothing in this class sets them apart. They
     * decode, compare and print exactly like the rest: fromValue(932672) returns
     * DevChangeInstrument whenever the list from values() includes it.
     */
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
    /**
     * DevDisconnect through DevShowAudioAnalysis take the consecutive numbers 547691 to 547695,
     * but declaration order is not numeric order. DevShowAudioAnalysis (547695) is listed before
     * DevShowDialog (547694) and DevShowDialogWithCheckbox (547693).
     */
    object DevShowAudioAnalysis : ActionType(547695, "ActionType_DEV_SHOW_AUDIO_ANALYSIS")
    object DevShowDialog : ActionType(547694, "ActionType_DEV_SHOW_DIALOG")
    object DevShowDialogWithCheckbox : ActionType(547693, "ActionType_DEV_SHOW_DIALOG_WITH_CHECKBOX")
    /**
     * The five picker entries carry unrelated numbers (band 1 is 998148, band 2 is 282439, band 5
     * is 652897), so the band cannot be computed from value. The same holds for the
     * SelectMastereqBand, SetDefaultMastereqGainBand and SetMastereq band groups declared later. A
     * loop over bands needs an explicit list of these objects in band order.
     */
    object DisplayMastereqFrequencyPickerBand1 : ActionType(998148, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND1")
    object DisplayMastereqFrequencyPickerBand2 : ActionType(282439, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND2")
    object DisplayMastereqFrequencyPickerBand3 : ActionType(352802, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND3")
    object DisplayMastereqFrequencyPickerBand4 : ActionType(660433, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND4")
    object DisplayMastereqFrequencyPickerBand5 : ActionType(652897, "ActionType_DISPLAY_MASTEREQ_FREQUENCY_PICKER_BAND5")
    object EntryRecording : ActionType(453736, "ActionType_ENTRY_RECORDING")

    object EntryRecordingConfirmOk : ActionType(897438, "ActionType_ENTRY_RECORDING_CONFIRM_OK")
    /**
     * The seven ExecuteMidiedit codes are independent numbers, from ExecuteMidieditCancel at
     * 154236 to ExecuteMidieditMix at 952846, and nothing in this type orders them.
     */
    object ExecuteMidieditCancel : ActionType(154236, "ActionType_EXECUTE_MIDIEDIT_CANCEL")
    object ExecuteMidieditDelete : ActionType(934812, "ActionType_EXECUTE_MIDIEDIT_DELETE")
    object ExecuteMidieditMix : ActionType(952846, "ActionType_EXECUTE_MIDIEDIT_MIX")
    object ExecuteMidieditOverwrite : ActionType(722683, "ActionType_EXECUTE_MIDIEDIT_OVERWRITE")
    object ExecuteMidieditQuantization : ActionType(607731, "ActionType_EXECUTE_MIDIEDIT_QUANTIZATION")
    object ExecuteMidieditSave : ActionType(208023, "ActionType_EXECUTE_MIDIEDIT_SAVE")
    object ExecuteMidieditSetup : ActionType(952439, "ActionType_EXECUTE_MIDIEDIT_SETUP")
    object ExportUserSong : ActionType(311537, "ActionType_EXPORT_USER_SONG")
    object FactoryReset : ActionType(448953, "ActionType_FACTORY_RESET")
    /**
     * The object names split Fast and Forward, but the name strings read FASTFORWARD as one word.
     * toString for FastForwardMidiSong gives
     * ActionType.ActionType_FASTFORWARD_MIDI_SONG(value=789666). The continuous start and stop
     * entries further down use the one-word spelling in both their object names and their strings.
     */
    object FastForwardAudioSong : ActionType(546381, "ActionType_FASTFORWARD_AUDIO_SONG")
    object FastForwardMidiSong : ActionType(789666, "ActionType_FASTFORWARD_MIDI_SONG")
    object FetchMusicLibrarySongItem : ActionType(280267, "ActionType_FETCH_MUSIC_LIBRARY_SONG_ITEM")
    /**
     * FlutterHotReload uses 1000, a four-digit number above SetScreenChange's 900 and far below
     * the six-digit codes. Like every entry it is matched only by that exact number.
     */
    object FlutterHotReload : ActionType(1000, "ActionType_FLUTTER_HOT_RELOAD")
    object ImportUserSong : ActionType(145646, "ActionType_IMPORT_USER_SONG")
    /**
     * IncrementAudioFineTune is 22221, while DecrementAudioFineTune is 233344.
     * AutoAdjustAudioFineTune 182354, SetDefaultAudioFineTune 382354, SetAudioFineTune 682354 and
     * the unrelated SetArrangementStyle 982354 share their last five digits. Nothing here relies
     * on that, and a suffix match would wrongly lump them together.
     */
    object IncrementAudioFineTune : ActionType(22221, "ActionType_INCREMENT_AUDIO_FINE_TUNE")
    object IncrementEachKeySettingKeyboard : ActionType(181628, "ActionType_INCREMENT_EACH_KEY_SETTING_KEYBOARD")
    object IncrementEachKeySettingTune : ActionType(878925, "ActionType_INCREMENT_EACH_KEY_SETTING_TUNE")
    object IncrementEachKeySettingVolume : ActionType(648617, "ActionType_INCREMENT_EACH_KEY_SETTING_VOLUME")
    object IncrementFixVelocity : ActionType(335661, "ActionType_INCREMENT_FIX_VELOCITY")
    object IncrementMastertune : ActionType(21, "ActionType_INCREMENT_MASTERTUNE")
    object IncrementMetronomeTempo : ActionType(125171, "ActionType_INCREMENT_METRONOME_TEMPO")
    object IncrementStyleTempo : ActionType(642125, "ActionType_INCREMENT_STYLE_TEMPO")
    object IncrementTransposeKeyboard : ActionType(987234, "ActionType_INCREMENT_TRANSPOSE_KEYBOARD")
    object IncrementTransposeMaster : ActionType(364166, "ActionType_INCREMENT_TRANSPOSE_MASTER")
    object IncrementTransposeSong : ActionType(324123, "ActionType_INCREMENT_TRANSPOSE_SONG")
    object IncrementChordKeySignature : ActionType(201947, "ActionType_INC_CHORD_KEY_SIGNATURE")
    /**
     * These three put the verb first in their object names (CancelInputNetwork) but last in their
     * strings (ActionType_INPUT_NETWORK_CANCEL). Their values, 100055, 100054 and 100052, sit near
     * SelectNetworkOther at 100050 and ChangeSsid at 100056.
     */
    object CancelInputNetwork : ActionType(100055, "ActionType_INPUT_NETWORK_CANCEL")
    object OkInputNetwork : ActionType(100054, "ActionType_INPUT_NETWORK_OK")
    object SecurityInputNetwork : ActionType(100052, "ActionType_INPUT_NETWORK_SECURITY")
    /**
     * LoadRegistration (121129), SaveRegistration (121128) and ToggleRegistrationEditMode (121127)
     * are consecutive numbers declared apart. DeleteRegistration is 357421, outside that run.
     */
    object LoadRegistration : ActionType(121129, "ActionType_LOAD_REGISTRATION")
    object LongPressedEachKeySettingKeyboard : ActionType(691702, "ActionType_LONG_PRESSED_EACH_KEY_SETTING_KEYBOARD")
    object LongPressedFingeringSplitpoint : ActionType(364846, "ActionType_LONG_PRESSED_FINGERING_SPLITPOINT")
    object LongPressedSplitpoint : ActionType(728471, "ActionType_LONG_PRESSED_SPLITPOINT")
    object LyricSetCurrentLine : ActionType(983464, "ActionType_LYRIC_SET_CURRENT_LINE")
    object LyricSetSeekPosition : ActionType(665434, "ActionType_LYRIC_SET_SEEK_POSITION")
    object MastereqGraphScale : ActionType(562308, "ActionType_MASTEREQ_GRAPH_SCALE")
    /**
     * Next/Previous pairs carry unrelated numbers. NextPianoVoice is 626833 against
     * PreviousPianoVoice 156484, NextReverbType 807624 against PreviousReverbType 214558, and
     * SelectNextTouchCurve 491982 against SelectPreviousTouchCurve 297711. The stepping direction
     * can only be read from which object it is.
     */
    object NextPianoVoice : ActionType(626833, "ActionType_NEXT_PIANO_VOICE")
    object NextReverbType : ActionType(807624, "ActionType_NEXT_REVERB_TYPE")
    object OpenBleMidi : ActionType(100036, "ActionType_OPEN_BLE_MIDI")
    object OpenBleSetting : ActionType(100040, "ActionType_OPEN_BLE_SETTING")
    object OpenLidPosition : ActionType(8, "ActionType_OPEN_LID_POSITION")
    object OpenVoiceSelectLayer : ActionType(478654, "ActionType_OPEN_VOICE_SELECT_LAYER")
    object OpenVoiceSelectLeft : ActionType(268543, "ActionType_OPEN_VOICE_SELECT_LEFT")
    object OpenVoiceSelectMain : ActionType(524573, "ActionType_OPEN_VOICE_SELECT_MAIN")
    object OtameshiSliderChange : ActionType(2, "ActionType_OTAMESHI_SLIDER_CHANGE")
    /**
     * The object name puts Cancel first (CancelOverwriteImportUserSong), while the string reads
     * ActionType_OVERWRITE_CANCEL_IMPORT_USER_SONG; toString and logs show the string form. The
     * two codes, 860541 and 185245, are distinct from ImportUserSong (145646) and
     * SelectImportUserSong (545186).
     */
    object CancelOverwriteImportUserSong : ActionType(860541, "ActionType_OVERWRITE_CANCEL_IMPORT_USER_SONG")
    object OverwriteImportUserSong : ActionType(185245, "ActionType_OVERWRITE_IMPORT_USER_SONG")
    /**
     * OverwriteRecordedSong (613134) belongs to a loose 6131xx run with CancelRecordedSong 613133
     * and SetHideRecordingChannelPickers 613139. ActionTypeStartRecording 613160,
     * ActionTypeStopRecording 613161 and SaveRecordedSong 613162 follow, each declared in a
     * different place. The numbers are close, but every one is a separate code, and equals never
     * treats neighbours as the same.
     */
    object OverwriteRecordedSong : ActionType(613134, "ActionType_OVERWRITE_RECORDED_SONG")
    object OverwriteSaveRegistrationOfRename : ActionType(268421, "ActionType_OVERWRITE_SAVE_REGISTRATION_OF_RENAME")
    object PdfScoreSetSeekPosition : ActionType(554330, "ActionType_PDF_SCORE_SET_SEEK_POSITION")
    /**
     * These objects are named BralaNo but their strings use the PDF_SONG prefix, so toString for
     * BralaNoCancel gives ActionType.ActionType_PDF_SONG_CANCEL(value=434324). Search logs by the
     * string and source by the object name.
     */
    object BralaNoAuthenticate : ActionType(343223, "ActionType_PDF_SONG_AUTHENTICATE")
    object BralaNoCancel : ActionType(434324, "ActionType_PDF_SONG_CANCEL")
    object BralaNoChangeSerialNumber : ActionType(690754, "ActionType_PDF_SONG_CHANGE_SERIAL_NUMBER")
    object BralaNoCompleteInputSerialNumber : ActionType(322453, "ActionType_PDF_SONG_COMPLETE_INPUT_SERIAL_NUMBER")
    object BralaNoSelectSeriesType : ActionType(506121, "ActionType_PDF_SONG_SELECT_SERIES_TYPE")
    object BralaNoToggleShowDetail : ActionType(221424, "ActionType_PDF_SONG_TOGGLE_SHOW_DETAIL")
    object BralaNoToggleShowPicker : ActionType(965356, "ActionType_PDF_SONG_TOGGLE_SHOW_PICKER")
    object PlaylistNextSong : ActionType(574370, "ActionType_PLAYLIST_NEXT_SONG")
    object PlaylistPreviousSong : ActionType(400449, "ActionType_PLAYLIST_PREVIOUS_SONG")
    object PlaylistToggleRepeat : ActionType(745781, "ActionType_PLAYLIST_TOGGLE_REPEAT")
    /**
     * PlaySong (151) sits between SelectSong (150) and ActionTypeStopOrPauseSong (152), a run of
     * three small codes declared far apart. A handler that reacts to all three must list all three
     * objects.
     */
    object PlaySong : ActionType(151, "ActionType_PLAY_SONG")
    object PreviousPianoVoice : ActionType(156484, "ActionType_PREVIOUS_PIANO_VOICE")
    object PreviousReverbType : ActionType(214558, "ActionType_PREVIOUS_REVERB_TYPE")
    object ReorderControlCenter : ActionType(803314, "ActionType_REORDER_CONTROL_CENTER")
    object ResetABRepeat : ActionType(650087, "ActionType_RESET_A_B_REPEAT")
    object ResetChordKeySignature : ActionType(408654, "ActionType_RESET_CHORD_KEY_SIGNATURE")
    object ResetEachKeySetting : ActionType(678235, "ActionType_RESET_EACH_KEY_SETTING")
    object Restore : ActionType(416285, "ActionType_RESTORE")
    /**
     * RewindAudioSong (998861) and RewindMidiSong (998261) differ in one digit. Copying the wrong
     * one silently switches the handled action, since both are valid codes.
     */
    object RewindAudioSong : ActionType(998861, "ActionType_REWIND_AUDIO_SONG")
    object RewindMidiSong : ActionType(998261, "ActionType_REWIND_MIDI_SONG")
    object ReAnalyzeChord : ActionType(735538, "ActionType_RE_ANALYZE_CHORD")
    object SaveMasterEq : ActionType(342344, "ActionType_SAVE_MASTER_EQ")
    object SaveRecordedSong : ActionType(613162, "ActionType_SAVE_RECORDED_SONG")
    object SaveRegistration : ActionType(121128, "ActionType_SAVE_REGISTRATION")
    object ScoreSetSeekPosition : ActionType(356600, "ActionType_SCORE_SET_SEEK_POSITION")
    object ScoreTurnNextPage : ActionType(695035, "ActionType_SCORE_TURN_NEXT_PAGE")
    object ScoreTurnPreviousPage : ActionType(578345, "ActionType_SCORE_TURN_PREVIOUS_PAGE")
    /**
     * SeekAudioSongPosition (846316) is one below SetTopAudioSongPosition (846317). The same holds
     * for SeekMidiSongPosition (111221) and ActionTypeSetTopMidiSongPosition (111222), and for
     * SeekMidiRecordingPreview (537813) and SetTopMidiRecordingPreview (537814). Nothing in this
     * class derives one from the other; each pair is two independent codes that sit side by side
     * numerically.
     */
    object SeekAudioSongPosition : ActionType(846316, "ActionType_SEEK_AUDIO_SONG_POSITION")
    object SeekMidieditPreview : ActionType(983743, "ActionType_SEEK_MIDIEDIT_PREVIEW")
    object SeekMidiRecordingPreview : ActionType(537813, "ActionType_SEEK_MIDI_RECORDING_PREVIEW")
    object SeekMidiSongPosition : ActionType(111221, "ActionType_SEEK_MIDI_SONG_POSITION")
    object SelectAccessPoint : ActionType(100049, "ActionType_SELECT_ACCESS_POINT")
    object SelectChordOnBass : ActionType(914097, "ActionType_SELECT_CHORD_ON_BASS")
    object SelectChordRoot : ActionType(506129, "ActionType_SELECT_CHORD_ROOT")
    object SelectChordType : ActionType(605137, "ActionType_SELECT_CHORD_TYPE")
    object SelectDeviceAudioSongAndMoveToSongMain : ActionType(687422, "ActionType_SELECT_DEVICE_AUDIO_SONG_AND_MOVE_TO_SONG_MAIN")
    object SelectImportUserSong : ActionType(545186, "ActionType_SELECT_IMPORT_USER_SONG")
    /**
     * Each combined Select...And... entry has its own number. SelectSongAndMoveToSongMain (431786)
     * is not == to SelectSong (150), so a handler for SelectSong does not fire for the combined
     * code unless it names both.
     */
    object SelectLayerVoiceAndExitVoiceSelectSearch : ActionType(678438, "ActionType_SELECT_LAYER_VOICE_AND_EXIT_VOICE_SELECT_SEARCH")
    object SelectLayerVoiceAndMoveToVoiceMain : ActionType(123876, "ActionType_SELECT_LAYER_VOICE_AND_MOVE_TO_VOICE_MAIN")
    object SelectLeftVoiceAndExitVoiceSelectSearch : ActionType(467194, "ActionType_SELECT_LEFT_VOICE_AND_EXIT_VOICE_SELECT_SEARCH")
    object SelectLeftVoiceAndMoveToVoiceMain : ActionType(429823, "ActionType_SELECT_LEFT_VOICE_AND_MOVE_TO_VOICE_MAIN")
    object SelectMainVoiceAndExitVoiceSelectSearch : ActionType(987232, "ActionType_SELECT_MAIN_VOICE_AND_EXIT_VOICE_SELECT_SEARCH")


    /**
     * None and UnknownActionType both hold 0, so they are == and hash alike, and fromValue(0)
     * returns whichever of the two comes first in the list from values(). Since proto3 treats an
     * unset enum field as 0, an absent field of this type decodes to that zero-valued entry. A
     * test against None by == also accepts UnknownActionType and CustomActionType(0).
     */
    object None : ActionType(0, "ActionType_NONE")
    /**
     * The object Connection carries the string ActionType_SET_CONNECTION and value 100027, so logs
     * show SET_CONNECTION rather than Connection. SelectNetworkUpdate (100048) and
     * SelectNetworkOther (100050) fall in the same six-digit region.
     */
    object Connection : ActionType(100027, "ActionType_SET_CONNECTION")
    object SelectNetworkUpdate : ActionType(100048, "ActionType_SELECT_NETWORK_UPDATE")
    object SelectNetworkOther : ActionType(100050, "ActionType_SELECT_NETWORK_OTHER")

    /**
     * SetDefaultIacDepth (38) sits beside SetIacDepth (37) and ToggleIac (39), three consecutive
     * small codes declared in three places. SetDefaultIacDepth is not == to SetIacDepth, so a
     * setter handler must name the default entry separately.
     */
    object SetDefaultIacDepth : ActionType(38, "ActionType_SET_DEFAULT_IAC_DEPTH")
    /**
     * The brilliance codes fill 10 through 16: SetBrilliance 10, SetBrillianceUserLow 11, Mid 12
     * and High 13, then the three defaults here at 14 (Low), 15 (Mid) and 16 (High). Within this
     * run a default equals its setter plus 3 (13 + 3 = 16 for High), but no code in this class
     * uses that offset. The declarations here list High before Low and Mid.
     */
    object SetDefaultBrillianceUserHigh : ActionType(16, "ActionType_SET_DEFAULT_BRILLIANCE_USER_HIGH")
    object SetDefaultBrillianceUserLow : ActionType(14, "ActionType_SET_DEFAULT_BRILLIANCE_USER_LOW")
    object SetDefaultBrillianceUserMid : ActionType(15, "ActionType_SET_DEFAULT_BRILLIANCE_USER_MID")
    object SetDefaultMastertune : ActionType(20, "ActionType_SET_DEFAULT_MASTERTUNE")

    object SetArrangementScorePattern : ActionType(139432, "ActionType_SET_ARRANGEMENT_SCORE_PATTERN")
    object SetArrangementBacking : ActionType(405442, "ActionType_SET_ARRANGEMENT_BACKING")
    object SetArrangementStyle : ActionType(982354, "ActionType_SET_ARRANGEMENT_STYLE")
    object SetApv : ActionType(181039, "ActionType_SET_APV")
    object SelectSong : ActionType(150, "ActionType_SELECT_SONG")
    object SelectSongAndMoveToSongMain : ActionType(431786, "ActionType_SELECT_SONG_AND_MOVE_TO_SONG_MAIN")
    object SelectSongAndExitSongSelectSearch : ActionType(438793, "ActionType_SELECT_SONG_AND_EXIT_SONG_SELECT_SEARCH")
    object SelectStyleAndMoveToStyleMain : ActionType(124383, "ActionType_SELECT_STYLE_AND_MOVE_TO_STYLE_MAIN")
    object SelectStyleAndMoveToSongMain : ActionType(674230, "ActionType_SELECT_STYLE_AND_MOVE_TO_SONG_MAIN")
    object SelectStyleAndExitStyleSelectSearch : ActionType(483760, "ActionType_SELECT_STYLE_AND_EXIT_STYLE_SELECT_SEARCH")
    object SelectMainVoiceAndMoveToVoiceMain : ActionType(923457, "ActionType_SELECT_MAIN_VOICE_AND_MOVE_TO_VOICE_MAIN")

    /**
     * SetDamperResonance (982734), SetDefaultDamperResonance (892374) and SetDamperResonanceOnOff
     * (213098) are three separate codes. The model-specific defaults declared later, AsMoxFModel
     * 854540 and AsCpModel 984282, add two more that a damper handler would also have to list.
     */
    object SetDamperResonance : ActionType(982734, "ActionType_SET_DAMPER_RESONANCE")
    object SetDefaultDamperResonance : ActionType(892374, "ActionType_SET_DEFAULT_DAMPER_RESONANCE")
    object SetDefaultKeyboardMainReverbDepth : ActionType(871517, "ActionType_SET_DEFAULT_KEYBOARD_MAIN_REVERB_DEPTH")
    object SetDefaultMicReverbDepth : ActionType(534908, "ActionType_SET_DEFAULT_MIC_REVERB_DEPTH")
    object SetDefaultPartReverbDepth : ActionType(987150, "ActionType_SET_DEFAULT_PART_REVERB_DEPTH")
    object SetDamperResonanceOnOff : ActionType(213098, "ActionType_SET_DAMPER_RESONANCE_ON_OFF")
    object SetAuxPedalPolarity : ActionType(897423, "ActionType_SET_AUX_PEDAL_POLARITY")

    object SetAutoPowerOff : ActionType(829337, "ActionType_SET_AUTO_POWER_OFF")
    object SetAuxOutVolume : ActionType(178641, "ActionType_SET_AUX_OUT_VOLUME")

    /**
     * Each audio setter and its default carry unrelated numbers. SetAudioTransposeSongViaSlider is
     * 333982 against its default 110002, SetAudioSongTempo 882112 against 777222, and
     * SetAudioFineTune 682354 against 382354. A reset path must map each setter to its default
     * object by name.
     */
    object SetAudioRecordingFormat : ActionType(904238, "ActionType_SET_AUDIO_RECORDING_FORMAT")
    object SetAudioTransposeSongViaSlider : ActionType(333982, "ActionType_SET_AUDIO_TRANSPOSE_SONG_VIA_SLIDER")
    object SetAudioSongTempo : ActionType(882112, "ActionType_SET_AUDIO_SONG_TEMPO")
    object SetAudioFineTune : ActionType(682354, "ActionType_SET_AUDIO_FINE_TUNE")
    object SetDefaultAudioTransposeSongViaSlider: ActionType(110002, "ActionType_SET_DEFAULT_AUDIO_TRANSPOSE_SONG_VIA_SLIDER")
    object SetDefaultAudioSongTempo: ActionType(777222, "ActionType_SET_DEFAULT_AUDIO_SONG_TEMPO")
    object SetDefaultAudioFineTune: ActionType(382354, "ActionType_SET_DEFAULT_AUDIO_FINE_TUNE")

    object SetBrightness: ActionType(837964, "ActionType_SET_BRIGHTNESS")
    /**
     * SetDefaultMidiTransposeSongViaSlider is 110003, one above
     * SetDefaultAudioTransposeSongViaSlider's 110002, while the non-default
     * SetMidiTransposeSongViaSlider is written as a hex literal further down. The MIDI default
     * tempos, 980267 relative and 900067 absolute, are two distinct codes.
     */
    object SetDefaultMidiTransposeSongViaSlider: ActionType(110003, "ActionType_SET_DEFAULT_MIDI_TRANSPOSE_SONG_VIA_SLIDER")
    object SetDefaultMidiSongRelativeTempo: ActionType(980267, "ActionType_SET_DEFAULT_MIDI_SONG_RELATIVE_TEMPO")
    object SetDefaultMidiSongAbsoluteTempo: ActionType(900067, "ActionType_SET_DEFAULT_MIDI_SONG_ABSOLUTE_TEMPO")
    object SetDefaultBrightness: ActionType(641211, "ActionType_SET_DEFAULT_BRIGHTNESS")

    object SelectNextTouchCurve : ActionType(491982, "ActionType_SELECT_NEXT_TOUCH_CURVE")
    object SelectPreviousTouchCurve : ActionType(297711, "ActionType_SELECT_PREVIOUS_TOUCH_CURVE")
    /**
     * Each SetDefault entry here has a setter elsewhere with an unrelated number:
     * SetDefaultFixVelocity 127190 against SetFixVelocity 833179, SetDefaultKeyOffSampling 782365
     * against SetKeyOffSampling 672301, and SetDefaultHalfPedalPoint 952775 against
     * SetHalfPedalPoint 255556.
     */
    object SetDefaultFixVelocity: ActionType(127190, "ActionType_SET_DEFAULT_FIX_VELOCITY")
    object SetDefaultKeyOffSampling: ActionType(782365, "ActionType_SET_DEFAULT_KEY_OFF_SAMPLING")
    object SetDefaultHalfPedalPoint: ActionType(952775, "ActionType_SET_DEFAULT_HALF_PEDAL_POINT")
    object SetDefaultEachKeySettingVolume: ActionType(178287, "ActionType_SET_DEFAULT_EACH_KEY_SETTING_VOLUME")
    object SetDefaultEachKeySettingTune: ActionType(149881, "ActionType_SET_DEFAULT_EACH_KEY_SETTING_TUNE")
    object SetDefaultEachKeySettingKeyboard: ActionType(608820, "ActionType_SET_DEFAULT_EACH_KEY_SETTING_KEYBOARD")
    object SetDefaultBodyResonance: ActionType(682934, "ActionType_SET_DEFAULT_BODY_RESONANCE")
    /**
     * SetDefaultAliquotResonance (427422) and SetAliquotResonance (182963), like
     * SetDefaultBodyResonance (682934) and SetBodyResonance (239458), are unrelated numbers. The
     * model-specific resonance defaults declared later are further separate codes.
     */
    object SetDefaultAliquotResonance : ActionType(427422, "ActionType_SET_DEFAULT_ALIQUOT_RESONANCE")
    object SetBodyResonance : ActionType(239458, "ActionType_SET_BODY_RESONANCE")
    object SetAliquotResonance : ActionType(182963, "ActionType_SET_ALIQUOT_RESONANCE")

    object SelectMusicLibraryItem: ActionType(947224, "ActionType_SELECT_MUSIC_LIBRARY_ITEM")
    object SetABRepeatA: ActionType(552211, "ActionType_SET_A_B_REPEAT_A")
    object SetABRepeatB: ActionType(987897, "ActionType_SET_A_B_REPEAT_B")

    object SetDamperNoise: ActionType(897432, "ActionType_SET_DAMPER_NOISE")

    /**
     * The string ends in _High in mixed case, unlike the upper-case _LOW and _MID of its siblings,
     * and toString reproduces it as is: ActionType.ActionType_SET_BRILLIANCE_USER_High(value=13).
     * A case-sensitive search for SET_BRILLIANCE_USER_HIGH finds no entry.
     * SetMasterEqTypeUserHigh's string ends the same way.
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

    /**
     * The five SetDefaultMastereqGainBand codes are unrelated numbers (band 1 is 134530, band 5 is
     * 529131). The separate AS_0DB defaults declared later exist in this class only for bands 1
     * and 3, at 196575 and 507218.
     */
    object SetDefaultMastereqGainBand1 : ActionType(134530, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND1")
    object SetDefaultMastereqGainBand2 : ActionType(331813, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND2")
    object SetDefaultMastereqGainBand3 : ActionType(208705, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND3")
    object SetDefaultMastereqGainBand4 : ActionType(478256, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND4")
    object SetDefaultMastereqGainBand5 : ActionType(529131, "ActionType_SET_DEFAULT_MASTEREQ_GAIN_BAND5")

    object SelectMastereqBand1 : ActionType(115986, "ActionType_SELECT_MASTEREQ_BAND1")
    object SelectMastereqBand2 : ActionType(628885, "ActionType_SELECT_MASTEREQ_BAND2")
    object SelectMastereqBand3 : ActionType(858540, "ActionType_SELECT_MASTEREQ_BAND3")
    object SelectMastereqBand4 : ActionType(392566, "ActionType_SELECT_MASTEREQ_BAND4")
    object SelectMastereqBand5 : ActionType(550370, "ActionType_SELECT_MASTEREQ_BAND5")

    /**
     * Only bands 4, 3 and 2 have a SetDefaultMastereqQBand entry, declared here in descending
     * order. The setters SetMastereqQBand2 to 4 and the AS_1_0 defaults likewise cover only bands
     * 2 to 4 in this class.
     */
    object SetDefaultMastereqQBand4 : ActionType(813374, "ActionType_SET_DEFAULT_MASTEREQ_Q_BAND4")
    object SetDefaultMastereqQBand3 : ActionType(687754, "ActionType_SET_DEFAULT_MASTEREQ_Q_BAND3")
    object SetDefaultMastereqQBand2 : ActionType(540779, "ActionType_SET_DEFAULT_MASTEREQ_Q_BAND2")

    object SetDefaultMetronomeVolume : ActionType(891563, "ActionType_SET_DEFAULT_METRONOME_VOLUME")
    object SetDefaultMetronomeTempo : ActionType(642465, "ActionType_SET_DEFAULT_METRONOME_TEMPO")
    object SetDefaultMetronomeRhythmVolume : ActionType(389752, "ActionType_SET_DEFAULT_METRONOME_RHYTHM_VOLUME")

    /**
     * SetDefaultDemoPlayPosition (531643) and SetDemoPlayPosition (531454) share their first three
     * digits but are distinct codes, and SetCurrentDemo (541554) is a third. Only exact value
     * matches count.
     */
    object SetCurrentDemo : ActionType(541554, "ActionType_SET_CURRENT_DEMO")
    object SetDefaultDemoPlayPosition : ActionType(531643, "ActionType_SET_DEFAULT_DEMO_PLAY_POSITION")

    object SetBeatRhythmType : ActionType(952057, "ActionType_SET_BEAT_RHYTHM_TYPE")

    object SetAutoSectionChangeSensitivity : ActionType(274564, "ActionType_SET_AUTO_SECTION_CHANGE_SENSITIVITY")
    object SetAutoSectionChangeTiming : ActionType(545812, "ActionType_SET_AUTO_SECTION_CHANGE_TIMING")


    object SelectSongAndMoveToSongSelectSearch : ActionType(919519, "ActionType_SELECT_SONG_AND_MOVE_TO_SONG_SELECT_SEARCH")
    object SelectSongAndMoveToGuitarSession : ActionType(334397, "ActionType_SELECT_SONG_AND_MOVE_TO_GUITAR_SESSION")
    object SelectSongAndMoveToAiBandGuitarMain : ActionType(192396, "ActionType_SELECT_SONG_AND_MOVE_TO_AI_BAND_GUITAR_MAIN")
    object SelectSongAndMoveToSongSelectList : ActionType(571401, "ActionType_SELECT_SONG_AND_MOVE_TO_SONG_SELECT_LIST")

    /**
     * The AsMoxFModel and AsCpModel variants are separate codes from the plain
     * SetDefaultAliquotResonance (427422) and SetDefaultBodyResonance (682934). A handler for the
     * plain default receives none of these four through ==.
     */
    object SetDefaultAliquotResonanceAsMoxFModel : ActionType(392890, "ActionType_SET_DEFAULT_ALIQUOT_RESONANCE_AS_MOX_F_MODEL")
    object SetDefaultBodyResonanceAsMoxFModel : ActionType(965232, "ActionType_SET_DEFAULT_BODY_RESONANCE_AS_MOX_F_MODEL")
    object SetDefaultAliquotResonanceAsCpModel : ActionType(667047, "ActionType_SET_DEFAULT_ALIQUOT_RESONANCE_AS_CP_MODEL")
    object SetDefaultBodyResonanceAsCpModel : ActionType(353681, "ActionType_SET_DEFAULT_BODY_RESONANCE_AS_CP_MODEL")

    object SetDefaultDamperResonanceAsMoxFModel : ActionType(854540, "ActionType_SET_DEFAULT_DAMPER_RESONANCE_AS_MOX_F_MODEL")
    object SetDefaultDamperResonanceAsCpModel : ActionType(984282, "ActionType_SET_DEFAULT_DAMPER_RESONANCE_AS_CP_MODEL")

    object SetDefaultMastereqBand1GainAs0db : ActionType(196575, "ActionType_SET_DEFAULT_MASTEREQ_BAND1_GAIN_AS_0DB")
    object SetDefaultMastereqBand3GainAs0db : ActionType(507218, "ActionType_SET_DEFAULT_MASTEREQ_BAND3_GAIN_AS_0DB")
    object SetDefaultMastereqBand2QAs1_0 : ActionType(410474, "ActionType_SET_DEFAULT_MASTEREQ_BAND2_Q_AS_1_0")
    object SetDefaultMastereqBand3QAs1_0 : ActionType(328978, "ActionType_SET_DEFAULT_MASTEREQ_BAND3_Q_AS_1_0")
    object SetDefaultMastereqBand4QAs1_0 : ActionType(625754, "ActionType_SET_DEFAULT_MASTEREQ_BAND4_Q_AS_1_0")
    /**
     * The three SetDefaultMasterEqTypeUser defaults (173214 Low, 516775 High, 263615 Mid) pair
     * with SetMasterEqTypeUser Low, Mid and High further down, which are written in hex. Each pair
     * is two objects with their own numbers, equal only if those numbers are.
     */
    object SetDefaultMasterEqTypeUserLow : ActionType(173214, "ActionType_SET_DEFAULT_MASTER_EQ_TYPE_USER_LOW")
    object SetDefaultMasterEqTypeUserHigh : ActionType(516775, "ActionType_SET_DEFAULT_MASTER_EQ_TYPE_USER_HIGH")
    object SetDefaultMasterEqTypeUserMid : ActionType(263615, "ActionType_SET_DEFAULT_MASTER_EQ_TYPE_USER_MID")

    object SetAudioeditTrimmingRange : ActionType(671701, "ActionType_SET_AUDIOEDIT_TRIMMING_RANGE")
    /**
     * The Oldtype loop codes come in two banks of eight for recording start (A1 to A8, B1 to B8),
     * two banks of eight for play/stop below, and StopAllLoop_Oldtype. Their numbers are
     * unrelated: A1 is 10015, A2 226697, and B8's 3194 has only four digits. A slot cannot be
     * computed from value or back, so code that walks the slots needs these objects in an explicit
     * ordered list.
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
    /**
     * Each PlayStopLoop code differs from the RecordingStartLoop code of the same slot; A1 is
     * 230618 here against 10015 above. A recording-start handler therefore never matches a
     * play/stop action for that slot through ==.
     */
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
     * The four record-device codes are plain values: USB 639798, Bluetooth 620214, SD 290478 and
     * internal 551985. This type only names the action and holds no record of which device is
     * current.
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

    /**
     * The object name HomeActivity carries a word that its string ActionType_HOME lacks, so logs
     * show HOME; LessonActivityFreePlay and PartActivityEnd below keep strings matching their
     * names. The extra spaces inside these argument lists have no effect.
     */
    object HomeActivity : ActionType(672729, "ActionType_HOME" ) 
 
    object LessonActivityFreePlay : ActionType(137981, "ActionType_LESSON_ACTIVITY_FREE_PLAY") 
 
    object PartActivityEnd : ActionType(981248, "ActionType_PART_ACTIVITY_END" ) 
 
    object BackButton : ActionType(493650, "ActionType_BACK_BUTTON") 
 
    object LeaveContentMg : ActionType(530917, "ActionType_LEAVE_CONTENT_MG") 
	/**
	 * From here the entries are indented with tabs instead of spaces. Indentation has no meaning
	 * in Kotlin, and these objects are members of ActionType like the rest.
	 */
	object SetDefaultPartReverbDepthKeyboard : ActionType(458125, "ActionType_SET_DEFAULT_PART_REVERB_DEPTH_KEYBOARD")
	object SetDefaultPartVolume : ActionType(169761, "ActionType_SET_DEFAULT_PART_VOLUME")
	object SetDefaultPartVolumeAuxIn : ActionType(588487, "ActionType_SET_DEFAULT_PART_VOLUME_AUX_IN")
	object SetDefaultPartVolumeKeyboard : ActionType(475162, "ActionType_SET_DEFAULT_PART_VOLUME_KEYBOARD")
	object SetDefaultReverbDepth : ActionType(726582, "ActionType_SET_DEFAULT_REVERB_DEPTH")
	/**
	 * SetDefaultSpeakerEqGainBand1 to 3 take 32, 33 and 34; the setters SetSpeakerEqGainBand1 to
	 * 3, declared later, take 29, 30 and 31, and SetSpeakerMode is 28. Band n's default is its
	 * setter plus 3 in these numbers, yet no code here computes it. A new band would need its own
	 * explicit value, checked against ToggleAuxInNoiseGate at 35.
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
	/**
	 * SetDefaultTrsVolume (428371) and SetDefaultWirelesslanVolume (911734) have setters near the
	 * end: ActionTypeSetTrsVolume at 921074 and ActionTypeSetWirelesslanVolume at 555464, built
	 * through the three-argument constructor. Which constructor builds an entry changes nothing
	 * about its value or equality.
	 */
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
	/**
	 * SetEachKeySettingKeyboard, Tune and Volume are the objects the companion's EACH_KEY_SETTING_
	 * aliases return, so ActionType.EACH_KEY_SETTING_TUNE === SetEachKeySettingTune holds.
	 * Renaming or removing one of these three objects breaks an alias at compile time. Changing
	 * its value silently changes what the alias matches.
	 */
	object SetEachKeySettingKeyboard : ActionType(834273, "ActionType_SET_EACH_KEY_SETTING_KEYBOARD")
	object SetEachKeySettingTune : ActionType(250050, "ActionType_SET_EACH_KEY_SETTING_TUNE")
	object SetEachKeySettingVolume : ActionType(183866, "ActionType_SET_EACH_KEY_SETTING_VOLUME")
	object SetEditChord : ActionType(187063, "ActionType_SET_EDIT_CHORD")
	object SetFingeringDefaultSplitpoint : ActionType(526428, "ActionType_SET_FINGERING_DEFAULT_SPLITPOINT")
	object SetFingeringSplitpoint : ActionType(543581, "ActionType_SET_FINGERING_SPLITPOINT")
	object SetFixVelocity : ActionType(833179, "ActionType_SET_FIX_VELOCITY")
	/**
	 * Glide on and off speeds get one code per pedal (aux, center, left, right), eight in all,
	 * with unrelated numbers such as 297873 for aux off and 131882 for aux on. A pedal index
	 * cannot be turned into a code by arithmetic.
	 */
	object SetGlideOffSpeedOfAuxPedal : ActionType(297873, "ActionType_SET_GLIDE_OFF_SPEED_OF_AUX_PEDAL")
	object SetGlideOffSpeedOfCenterPedal : ActionType(235932, "ActionType_SET_GLIDE_OFF_SPEED_OF_CENTER_PEDAL")
	object SetGlideOffSpeedOfLeftPedal : ActionType(127817, "ActionType_SET_GLIDE_OFF_SPEED_OF_LEFT_PEDAL")
	object SetGlideOffSpeedOfRightPedal : ActionType(454832, "ActionType_SET_GLIDE_OFF_SPEED_OF_RIGHT_PEDAL")
	object SetGlideOnSpeedOfAuxPedal : ActionType(131882, "ActionType_SET_GLIDE_ON_SPEED_OF_AUX_PEDAL")
	object SetGlideOnSpeedOfCenterPedal : ActionType(328431, "ActionType_SET_GLIDE_ON_SPEED_OF_CENTER_PEDAL")
	object SetGlideOnSpeedOfLeftPedal : ActionType(237329, "ActionType_SET_GLIDE_ON_SPEED_OF_LEFT_PEDAL")
	object SetGlideOnSpeedOfRightPedal : ActionType(123786, "ActionType_SET_GLIDE_ON_SPEED_OF_RIGHT_PEDAL")
	/**
	 * SetGuideLampTiming (103) and SetGuideType (104) belong to a run filling 100 through 108. The
	 * run is ToggleStreamLights 100, SetStreamLightsSpeed 101, ToggleGuideLamp 102, these two,
	 * ToggleQuickStart 105, TogglePartChannelAuto 106, SetRightPartChannel 107 and
	 * SetLeftPartChannel 108. The nine are declared far apart, so check the whole class before
	 * giving a new code a number next to them.
	 */
	object SetGuideLampTiming : ActionType(103, "ActionType_SET_GUIDE_LAMP_TIMING")
	/**
	 * SetGuideOff (553142) and SetGuideOn (553112) differ in a single digit. Swapping them when
	 * copying would invert the action with no compile or runtime error, since both are valid
	 * entries.
	 */
	object SetGuideOff : ActionType(553142, "ActionType_SET_GUIDE_OFF")
	object SetGuideOn : ActionType(553112, "ActionType_SET_GUIDE_ON")
	object SetGuideType : ActionType(104, "ActionType_SET_GUIDE_TYPE")
	/**
	 * SetHalfPedalPoint (255556) and the two FromList variants for soft (132722) and sustain
	 * (768457) are three distinct codes, and SetDefaultHalfPedalPoint is a fourth. A handler for
	 * one does not see the others.
	 */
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
	/**
	 * SetLayerPartOnOff, SetLeftPartOnOff and SetMainPartOnOff (714521, 618532, 327894) are
	 * separate from the toggles TogglePartOnOff (687285) and TogglePartOnOffKeyboard (354868)
	 * declared later. A Set and a Toggle for the same part are never ==.
	 */
	object SetLayerPartOnOff : ActionType(714521, "ActionType_SET_LAYER_PART_ON_OFF")
	object SetLeadVocalVolume : ActionType(468123, "ActionType_SET_LEAD_VOCAL_VOLUME")
	object SetLeftPartChannel : ActionType(108, "ActionType_SET_LEFT_PART_CHANNEL")
	object SetLeftPartOnOff : ActionType(618532, "ActionType_SET_LEFT_PART_ON_OFF")
	object SetLidPosition : ActionType(7, "ActionType_SET_LID_POSITION")
	/**
	 * SetLyricLanguage is 131 and ToggleChordOnLyric 130, another small pair declared far apart,
	 * while SetLanguage is the unrelated 928734.
	 */
	object SetLyricLanguage : ActionType(131, "ActionType_SET_LYRIC_LANGUAGE")
	object SetMainPartOnOff : ActionType(327894, "ActionType_SET_MAIN_PART_ON_OFF")
	/**
	 * Each frequency and gain band has a plain code and a Drag code with unrelated numbers; band 1
	 * frequency is 507731 and its Drag 541378. These are distinct codes, so a handler for the
	 * plain set sees Drag actions through == only if it lists both.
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
	object SetMastereqQBand2 : ActionType(452996, "ActionType_SET_MASTEREQ_Q_BAND2")
	object SetMastereqQBand3 : ActionType(401333, "ActionType_SET_MASTEREQ_Q_BAND3")
	object SetMastereqQBand4 : ActionType(603058, "ActionType_SET_MASTEREQ_Q_BAND4")
	object SetMastereqSelectedBandQMinus : ActionType(452343, "ActionType_SET_MASTEREQ_SELECTED_BAND_Q_MINUS")
	object SetMastereqSelectedBandQPlus : ActionType(968712, "ActionType_SET_MASTEREQ_SELECTED_BAND_Q_PLUS")
	/**
	 * SetMastertune (19) and SetMasterTune (143572), further down, differ in the case of one
	 * letter of the object name and in how their strings split the words. They are separate codes
	 * that are never ==, so pick the object by its number, not by how the name reads.
	 */
	object SetMastertune : ActionType(19, "ActionType_SET_MASTERTUNE")
	/**
	 * SetMasterEq (930128) and SetMasterEqType (692743) are separate from SetMasterEqualizer
	 * (388619) and SetMasterEqualizerMode (406254) declared later. Despite the similar names, none
	 * of the four is == to another.
	 */
	object SetMasterEq : ActionType(930128, "ActionType_SET_MASTER_EQ")
	object SetMasterEqEdit : ActionType(809233, "ActionType_SET_MASTER_EQ_EDIT")
	object SetMasterEqEditTitle : ActionType(892473, "ActionType_SET_MASTER_EQ_EDIT_TITLE")
	object SetMasterEqSaveLoadTitle : ActionType(893475, "ActionType_SET_MASTER_EQ_SAVE_LOAD_TITLE")
	object SetMasterEqType : ActionType(692743, "ActionType_SET_MASTER_EQ_TYPE")



    /**
     * From here to SetPartVolumeKeyboardMain the values are Kotlin hexadecimal Int literals passed
     * by parameter name. The notation changes nothing: value holds the same Int either way and
     * fromValue compares numbers, so a decimal number on the wire matches the hex-declared entry
     * it equals. When checking a new code against these, convert one side first, since a text
     * search for a decimal number finds none of them.
     */
    object SetMasterEqTypeUserHigh : ActionType(value = 0x0EE437, name = "ActionType_SET_MASTER_EQ_TYPE_USER_High")

    object SetMasterEqTypeUserLow : ActionType(value = 0x058FFC, name = "ActionType_SET_MASTER_EQ_TYPE_USER_LOW")

    object SetMasterEqTypeUserMid : ActionType(value = 0x046927, name = "ActionType_SET_MASTER_EQ_TYPE_USER_MID")

    /**
     * SetMetronomeRhythmVolume, SetMetronomeTempo and SetMetronomeVolume pair by name with the
     * decimal SetDefaultMetronome entries declared earlier (389752, 642465, 891563). Each setter
     * and default are two separate objects, compared only by their numbers.
     */
    object SetMetronomeRhythmVolume : ActionType(value = 0x0A0858, name = "ActionType_SET_METRONOME_RHYTHM_VOLUME")

    object SetMetronomeTapTempo : ActionType(value = 0x0D4F30, name = "ActionType_SET_METRONOME_TAP_TEMPO")

    object SetMetronomeTempo : ActionType(value = 0x018F13, name = "ActionType_SET_METRONOME_TEMPO")

    object SetMetronomeVolume : ActionType(value = 0x0776E5, name = "ActionType_SET_METRONOME_VOLUME")

    /**
     * Mic settings come as plain and AndShowInformation variants with unrelated numbers, such as
     * SetMicSetting and SetMicSettingAndShowInformation. A handler for the plain code sees the
     * variant only if it names it too. The same plain and AndShowInformation split recurs for
     * pedal assigns, styles, scale tune types, chord templates and voices.
     */
    object SetMicAndShowInformation : ActionType(value = 0x030856, name = "ActionType_SET_MIC_AND_SHOW_INFORMATION")

    object SetMicReverbDepth : ActionType(value = 0x039591, name = "ActionType_SET_MIC_REVERB_DEPTH")

    object SetMicSetting : ActionType(value = 0x0CDCB9, name = "ActionType_SET_MIC_SETTING")

    object SetMicSettingAndShowInformation : ActionType(value = 0x0F04A7, name = "ActionType_SET_MIC_SETTING_AND_SHOW_INFORMATION")

    object SetMicType : ActionType(value = 0x0D6ADC, name = "ActionType_SET_MIC_TYPE")

    object SetMicTypeAndShowInformation : ActionType(value = 0x0D9583, name = "ActionType_SET_MIC_TYPE_AND_SHOW_INFORMATION")

    object SetMicVolume : ActionType(value = 0x0D9E28, name = "ActionType_SET_MIC_VOLUME")

    object SetMidieditMixBaseChannel : ActionType(value = 0x075AFA, name = "ActionType_SET_MIDIEDIT_MIX_BASE_CHANNEL")

    object SetMidieditMixDestinationChannel : ActionType(value = 0x0A42A9, name = "ActionType_SET_MIDIEDIT_MIX_DESTINATION_CHANNEL")

    object SetMidieditQuantizeRate : ActionType(value = 0x05578F, name = "ActionType_SET_MIDIEDIT_QUANTIZE_RATE")

    object SetMidieditQuantizeValue : ActionType(value = 0x0D8895, name = "ActionType_SET_MIDIEDIT_QUANTIZE_VALUE")

    object SetMidiSongAbsoluteTempo : ActionType(value = 0x0D008E, name = "ActionType_SET_MIDI_SONG_ABSOLUTE_TEMPO")

    object SetMidiSongRelativeTempo : ActionType(value = 0x086929, name = "ActionType_SET_MIDI_SONG_RELATIVE_TEMPO")

    object SetMidiTransposeSongViaSlider : ActionType(value = 0x05189F, name = "ActionType_SET_MIDI_TRANSPOSE_SONG_VIA_SLIDER")

    object SetMixerReverbType : ActionType(value = 0x0D83CE, name = "ActionType_SET_MIXER_REVERB_TYPE")

    object SetMixerReverbTypeKeyboard : ActionType(value = 0x03EFA2, name = "ActionType_SET_MIXER_REVERB_TYPE_KEYBOARD")

    object SetNewRecording : ActionType(value = 0x02B9D2, name = "ActionType_SET_NEW_RECORDING")

    /**
     * SetPartOctaveLayer, Left and Main are distinct from SetKeyboardOctave (684597). An octave
     * handler must decide which of these four codes it reacts to.
     */
    object SetPartOctaveLayer : ActionType(value = 0x0778CB, name = "ActionType_SET_PART_OCTAVE_LAYER")

    object SetPartOctaveLeft : ActionType(value = 0x057A03, name = "ActionType_SET_PART_OCTAVE_LEFT")

    object SetPartOctaveMain : ActionType(value = 0x0F066F, name = "ActionType_SET_PART_OCTAVE_MAIN")

    object SetPartPanKeyboardLayer : ActionType(value = 0x0E5F31, name = "ActionType_SET_PART_PAN_KEYBOARD_LAYER")

    object SetPartPanKeyboardLeft : ActionType(value = 0x0241F4, name = "ActionType_SET_PART_PAN_KEYBOARD_LEFT")

    object SetPartPanKeyboardMain : ActionType(value = 0x0A5CF2, name = "ActionType_SET_PART_PAN_KEYBOARD_MAIN")

    /**
     * The sixteen song-channel pan entries are declared in text order: Ch1, then Ch10 to Ch16,
     * then Ch2 to Ch9. Their hex values follow no channel pattern. Iterating these objects in
     * declaration order does not visit channels 1 to 16 in turn, and a channel number cannot be
     * mapped to its object arithmetically, so an explicit table from channel to object is needed.
     */
    object SetPartPanSongCh1 : ActionType(value = 0x04B4DC, name = "ActionType_SET_PART_PAN_SONG_CH1")

    object SetPartPanSongCh10 : ActionType(value = 0x023D7D, name = "ActionType_SET_PART_PAN_SONG_CH10")

    object SetPartPanSongCh11 : ActionType(value = 0x075A9A, name = "ActionType_SET_PART_PAN_SONG_CH11")

    object SetPartPanSongCh12 : ActionType(value = 0x0CA084, name = "ActionType_SET_PART_PAN_SONG_CH12")

    object SetPartPanSongCh13 : ActionType(value = 0x09970D, name = "ActionType_SET_PART_PAN_SONG_CH13")

    object SetPartPanSongCh14 : ActionType(value = 0x0DB9DE, name = "ActionType_SET_PART_PAN_SONG_CH14")

    object SetPartPanSongCh15 : ActionType(value = 0x068BE9, name = "ActionType_SET_PART_PAN_SONG_CH15")

    object SetPartPanSongCh16 : ActionType(value = 0x075CA9, name = "ActionType_SET_PART_PAN_SONG_CH16")

    object SetPartPanSongCh2 : ActionType(value = 0x069707, name = "ActionType_SET_PART_PAN_SONG_CH2")

    object SetPartPanSongCh3 : ActionType(value = 0x0D2B17, name = "ActionType_SET_PART_PAN_SONG_CH3")

    object SetPartPanSongCh4 : ActionType(value = 0x0D5C40, name = "ActionType_SET_PART_PAN_SONG_CH4")

    object SetPartPanSongCh5 : ActionType(value = 0x0449DD, name = "ActionType_SET_PART_PAN_SONG_CH5")

    object SetPartPanSongCh6 : ActionType(value = 0x04AF3E, name = "ActionType_SET_PART_PAN_SONG_CH6")

    object SetPartPanSongCh7 : ActionType(value = 0x0E4C69, name = "ActionType_SET_PART_PAN_SONG_CH7")

    object SetPartPanSongCh8 : ActionType(value = 0x0BD01A, name = "ActionType_SET_PART_PAN_SONG_CH8")

    object SetPartPanSongCh9 : ActionType(value = 0x067F68, name = "ActionType_SET_PART_PAN_SONG_CH9")

    /**
     * SetPartPanSongOverall is a seventeenth code beside the sixteen channels, and
     * SetPartPanStyleOverall is a separate one among the style parts. An overall change is a
     * different number from any per-channel or per-part one, so it is never == to them.
     */
    object SetPartPanSongOverall : ActionType(value = 0x09C860, name = "ActionType_SET_PART_PAN_SONG_OVERALL")

    /**
     * The style pan parts are Bass, Chord1, Chord2, Overall, Pad, Phrase1, Phrase2, Rhythm1 and
     * Rhythm2, declared alphabetically. The same nine names recur for reverb depth below and for
     * volume near the end, each with its own unrelated numbers.
     */
    object SetPartPanStyleBass : ActionType(value = 0x0B6593, name = "ActionType_SET_PART_PAN_STYLE_BASS")

    object SetPartPanStyleChord1 : ActionType(value = 0x095E29, name = "ActionType_SET_PART_PAN_STYLE_CHORD1")

    object SetPartPanStyleChord2 : ActionType(value = 0x068EE1, name = "ActionType_SET_PART_PAN_STYLE_CHORD2")

    object SetPartPanStyleOverall : ActionType(value = 0x0CC99A, name = "ActionType_SET_PART_PAN_STYLE_OVERALL")

    object SetPartPanStylePad : ActionType(value = 0x0D5E9D, name = "ActionType_SET_PART_PAN_STYLE_PAD")

    object SetPartPanStylePhrase1 : ActionType(value = 0x0201F3, name = "ActionType_SET_PART_PAN_STYLE_PHRASE1")

    object SetPartPanStylePhrase2 : ActionType(value = 0x06914B, name = "ActionType_SET_PART_PAN_STYLE_PHRASE2")

    object SetPartPanStyleRhythm1 : ActionType(value = 0x06EC40, name = "ActionType_SET_PART_PAN_STYLE_RHYTHM1")

    object SetPartPanStyleRhythm2 : ActionType(value = 0x0E9A0B, name = "ActionType_SET_PART_PAN_STYLE_RHYTHM2")

    /**
     * SetPartReverbDepthKeyboardMain is a different code from SetKeyboardMainReverbDepth (247196)
     * declared earlier, despite the overlapping words. Each is matched only by its own number.
     */
    object SetPartReverbDepthKeyboardLayer : ActionType(value = 0x0E6F23, name = "ActionType_SET_PART_REVERB_DEPTH_KEYBOARD_LAYER")

    object SetPartReverbDepthKeyboardLeft : ActionType(value = 0x081C13, name = "ActionType_SET_PART_REVERB_DEPTH_KEYBOARD_LEFT")

    object SetPartReverbDepthKeyboardMain : ActionType(value = 0x04A03B, name = "ActionType_SET_PART_REVERB_DEPTH_KEYBOARD_MAIN")

    /**
     * The sixteen song-channel reverb entries use the same text order as the pan group, Ch1, Ch10
     * to Ch16, then Ch2 to Ch9, with unrelated hex values. The channel-to-object mapping must
     * again be explicit.
     */
    object SetPartReverbDepthSongCh1 : ActionType(value = 0x04CC6C, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH1")

    object SetPartReverbDepthSongCh10 : ActionType(value = 0x08CBF9, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH10")

    object SetPartReverbDepthSongCh11 : ActionType(value = 0x078837, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH11")

    object SetPartReverbDepthSongCh12 : ActionType(value = 0x08D271, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH12")

    object SetPartReverbDepthSongCh13 : ActionType(value = 0x0B9512, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH13")

    object SetPartReverbDepthSongCh14 : ActionType(value = 0x0B257D, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH14")

    object SetPartReverbDepthSongCh15 : ActionType(value = 0x0E120C, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH15")

    object SetPartReverbDepthSongCh16 : ActionType(value = 0x0C89D0, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH16")

    object SetPartReverbDepthSongCh2 : ActionType(value = 0x048E49, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH2")

    object SetPartReverbDepthSongCh3 : ActionType(value = 0x0D9F9C, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH3")

    object SetPartReverbDepthSongCh4 : ActionType(value = 0x0A956A, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH4")

    object SetPartReverbDepthSongCh5 : ActionType(value = 0x046F8D, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH5")

    object SetPartReverbDepthSongCh6 : ActionType(value = 0x078146, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH6")

    object SetPartReverbDepthSongCh7 : ActionType(value = 0x0E1AE1, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH7")

    object SetPartReverbDepthSongCh8 : ActionType(value = 0x0DC386, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH8")

    object SetPartReverbDepthSongCh9 : ActionType(value = 0x0675CF, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_CH9")

    object SetPartReverbDepthSongOverall : ActionType(value = 0x0977A6, name = "ActionType_SET_PART_REVERB_DEPTH_SONG_OVERALL")

    object SetPartReverbDepthStyleBass : ActionType(value = 0x069315, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_BASS")

    object SetPartReverbDepthStyleChord1 : ActionType(value = 0x0A75D0, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_CHORD1")

    object SetPartReverbDepthStyleChord2 : ActionType(value = 0x0D5DF4, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_CHORD2")

    object SetPartReverbDepthStyleOverall : ActionType(value = 0x0BB67B, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_OVERALL")

    object SetPartReverbDepthStylePad : ActionType(value = 0x06708B, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_PAD")

    object SetPartReverbDepthStylePhrase1 : ActionType(value = 0x04F6BC, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_PHRASE1")

    object SetPartReverbDepthStylePhrase2 : ActionType(value = 0x0494C9, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_PHRASE2")

    object SetPartReverbDepthStyleRhythm1 : ActionType(value = 0x0301A4, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_RHYTHM1")

    object SetPartReverbDepthStyleRhythm2 : ActionType(value = 0x04F782, name = "ActionType_SET_PART_REVERB_DEPTH_STYLE_RHYTHM2")

    /**
     * SetPartVolumeAuxIn is separate from SetDefaultPartVolumeAuxIn (588487) declared earlier. The
     * keyboard Layer, Left and Main volume codes that follow likewise each stand alone.
     */
    object SetPartVolumeAuxIn : ActionType(value = 0x02408C, name = "ActionType_SET_PART_VOLUME_AUX_IN")

    object SetPartVolumeKeyboardLayer : ActionType(value = 0x05A4B7, name = "ActionType_SET_PART_VOLUME_KEYBOARD_LAYER")

    object SetPartVolumeKeyboardLeft : ActionType(value = 0x06580D, name = "ActionType_SET_PART_VOLUME_KEYBOARD_LEFT")

    object SetPartVolumeKeyboardMain : ActionType(value = 0x01EB5D, name = "ActionType_SET_PART_VOLUME_KEYBOARD_MAIN")






  /**
   * The public modifier and the wrapped argument lines are only form. Kotlin members are public by
   * default, and the positional arguments map to value then name as in the one-line entries, so
   * SetPedalAssign gets value 378261 and the string ActionType_SET_PEDAL_ASSIGN.
   */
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
   * Each pedal has a plain assign code, just above, and an AndShowInformation code; for the left
   * pedal these are 239084 and 657860. SetPedalAssign (378261) is a fifth code that names no
   * pedal.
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

  /**
   * Pitch bend and glide up/down get one code per pedal, in the order left, center, right, aux,
   * with unrelated values (left pitch bend 259834, left glide 423849). The pedal is known only
   * from which object was sent.
   */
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

  /**
   * SetPedalRangePitchBend (342893) and SetPedalRangeGlide (342798) share their first four digits,
   * but they are distinct codes and are never ==.
   */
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
   * SetSoundCollectionEq holds 18, filling the gap between ToggleBinaural's 17 and SetMastertune's
   * 19 in the small run. A new small code must avoid all of these.
   */
  public object SetSoundCollectionEq : ActionType(18,
      "ActionType_SET_SOUND_COLLECTION_EQ")

  public object SetSpeakerMode : ActionType(28, "ActionType_SET_SPEAKER_MODE")

  public object SetSpeakerEqGainBand1 : ActionType(29,
      "ActionType_SET_SPEAKER_EQ_GAIN_BAND1")

  public object SetSpeakerEqGainBand2 : ActionType(30,
      "ActionType_SET_SPEAKER_EQ_GAIN_BAND2")

  public object SetSpeakerEqGainBand3 : ActionType(31,
      "ActionType_SET_SPEAKER_EQ_GAIN_BAND3")

  /**
   * The song-group codes are User 519734, PresetMidi 214831, Pdf 922999, DeviceAudio 582163,
   * DemoAudio 922958 and Favorite 413163. The category codes SetSongPresetMidiMinorCategory
   * (203696) and SetSongPdfCategory (203666) differ in one digit, as Pdf and DemoAudio differ only
   * in their last two, so recheck a copied number against its name.
   */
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

  /**
   * SetChordSuggestion (441931) and SetCancelChordSuggestion (641935) are two independent codes;
   * cancelling is its own action, not a flag on the first.
   */
  public object SetChordSuggestion : ActionType(441931,
      "ActionType_SET_CHORD_SUGGESTION")

  public object SetCancelChordSuggestion : ActionType(641935,
      "ActionType_SET_CANCEL_CHORD_SUGGESTION")

  /**
   * SetFeedback uses 653, a three-digit value. It shares digits with the six-digit 653xxx codes
   * such as SetScoreStudio (653192) but is unrelated to them, since matching is by the whole
   * number.
   */
  public object SetFeedback : ActionType(653,
      "ActionType_SET_FEEDBACK")

  /**
   * SetScoreSize (100120) opens a complete run, 100120 through 100130. The run also holds
   * SetScoreQuantize (100125), the two part-channel setters (100127, 100128), and seven toggles
   * near the end, ToggleShowScoreLeftPart (100121) through ToggleShowScoreRightPart (100130).
   * Numeric order does not follow declaration order: the right and left channels are 100127 and
   * 100128, while right and left visibility are 100130 and 100121.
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
   * SetStyleSectionSelectWithOn (631532) differs in one digit from SetStyleAndShowInformation
   * (531532), and WithOff is 646421. Check copied numbers against their names, since a slip still
   * lands on a valid code.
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

  /**
   * SetScoreStudio (653192) and SetScoreRecord (653169) share the 653 prefix with SetStyleTapTempo
   * (653167) and with RequestConfirmDialog (653175), RequestScreenChange (653180) and
   * RequestScreenReturn (653183). The shared prefix groups nothing; each is an independent code.
   */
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


  public object SetHeadphoneMode : ActionType(267084,
      "ActionType_SET_HEADPHONE_MODE")

  /**
   * TopRecordStart (537228) and TopRecordStop (537229) are consecutive. They are still separate
   * codes, and neither equals SeekMidiRecordingPreview (537813).
   */
  public object TopRecordStart : ActionType(537228,
      "ActionType_TOP_RECORD_START")

  public object TopRecordStop : ActionType(537229,
      "ActionType_TOP_RECORD_STOP")

  public object SetSplitpoint : ActionType(635712,
      "ActionType_SET_SPLITPOINT")

  /**
   * SetScreenChange uses the small value 900, while RequestScreenChange and RequestScreenReturn
   * below are six-digit codes. None of the three is == to another, so screen handling has to name
   * each one it reacts to.
   */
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

  /**
   * SetScaleTuneBaseNote, SetScaleTuneType and SetScaleTuneTypeAndShowInformation (523789, 564798,
   * 897234) are three codes. The type change arrives as one of two numbers depending on the
   * variant sent.
   */
  public object SetScaleTuneBaseNote : ActionType(523789,
      "ActionType_SET_SCALE_TUNE_BASE_NOTE")

  public object SetScaleTuneType : ActionType(564798,
      "ActionType_SET_SCALE_TUNE_TYPE")

  public object SetScaleTuneTypeAndShowInformation : ActionType(897234,
      "ActionType_SET_SCALE_TUNE_TYPE_AND_SHOW_INFORMATION")

  /**
   * Master transpose has several unrelated codes: SetMasterTranspose 635011,
   * ActionTypeSetTransposeMaster 841186, SetDefaultTransposeMaster 187469,
   * IncrementTransposeMaster 364166 and DecrementTransposeMaster 507839. None equals another.
   */
  public object SetMasterTranspose : ActionType(635011,
      "ActionType_SET_MASTER_TRANSPOSE")

  /**
   * 1067863 is the largest value in this class. Every decimal literal elsewhere has at most six
   * digits, and every hex literal starts 0x0, so it stays below 0x100000, which is 1048576. It
   * still fits an Int with ample room.
   */
  public object SetComputerKeyboardTranspose : ActionType(1067863,
      "ActionType_SET_COMPUTER_KEYBOARD_TRANSPOSE")

  public object SetSongDuet : ActionType(446307,
      "ActionType_SET_SONG_DUET")

  public object SetSongVolume : ActionType(442018,
      "ActionType_SET_SONG_VOLUME")

  public object SetTopAudioSongPosition : ActionType(846317,
      "ActionType_SET_TOP_AUDIO_SONG_POSITION")

  /**
   * The simplification chord-template codes are five separate values.
   * SetSimplificationChordGuiMode (768206) and SetSimplificationChordTemplateCopy (768151) share a
   * prefix, and the combined GuiModeAndTemplateCopy code (526789) is not == to either part.
   */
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

  /**
   * SetPianoReset (803313) is one below ReorderControlCenter (803314) and unrelated to
   * FactoryReset (448953). Adjacent numbers here do not mean related actions.
   */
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

  /**
   * SetRegistrationRecall, SelectApp, SaveTitle and EditTitle (723145, 627941, 536421, 731474) are
   * separate from the ActionTypeShowRegistration entries near the end. Showing an input and
   * setting its title are different codes.
   */
  public object SetRegistrationRecall : ActionType(723145,
      "ActionType_SET_REGISTRATION_RECALL")

  public object SetRegistrationSelectApp : ActionType(627941,
      "ActionType_SET_REGISTRATION_SELECT_APP")

  public object SetRegistrationSaveTitle : ActionType(536421,
      "ActionType_SET_REGISTRATION_SAVE_TITLE")

  public object SetRegistrationEditTitle : ActionType(731474,
      "ActionType_SET_REGISTRATION_EDIT_TITLE")

  public object SetPartVolumeSongOverall : ActionType(978265,
      "ActionType_SET_PART_VOLUME_SONG_OVERALL")

  /**
   * Unlike the pan and reverb channel groups, the sixteen song-channel volume entries are declared
   * in numeric order, Ch1 to Ch16, with SetPartVolumeSongOverall (978265) before them. Their
   * values are still unrelated (Ch1 766225, Ch2 163528), so declaration order is the only pattern.
   */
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
   * The style volume parts are declared as Overall, Rhythm1, Rhythm2, Bass, Chord1, Chord2, Pad,
   * Phrase1 and Phrase2, not alphabetically as in the pan and reverb groups. Code that lines the
   * three groups up by position would pair the wrong parts.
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


    /**
     * From here the entries pass a third argument, null, which selects the secondary constructor.
     * It forwards value and name to the primary one and drops the third, so an object built this
     * way behaves exactly like a two-argument entry. This first one repeats the number and string
     * of CancelReAnalysis.
     */
    object ActionTypeCancelReAnalysis : ActionType(735539, "ActionType_CANCEL_RE_ANALYSIS", null)

    object ActionTypeSetTopMidiSongPosition : ActionType(111222, "ActionType_SET_TOP_MIDI_SONG_POSITION", null)

    /**
     * The transpose setters are ActionTypeSetTransposeKeyboard (748326), Master (841186),
     * SongForAudio (157532) and SongForMidi (893473). They are distinct from the slider codes
     * SetAudioTransposeSongViaSlider and SetMidiTransposeSongViaSlider and from
     * SetMasterTranspose, so a transpose handler must choose which of these codes it reacts to.
     */
    object ActionTypeSetTouchCurve : ActionType(276361, "ActionType_SET_TOUCH_CURVE", null)

    object ActionTypeSetTransposeKeyboard : ActionType(748326, "ActionType_SET_TRANSPOSE_KEYBOARD", null)

    object ActionTypeSetTransposeMaster : ActionType(841186, "ActionType_SET_TRANSPOSE_MASTER", null)

    object ActionTypeSetTransposeSongForAudio : ActionType(157532, "ActionType_SET_TRANSPOSE_SONG_FOR_AUDIO", null)

    object ActionTypeSetTransposeSongForMidi : ActionType(893473, "ActionType_SET_TRANSPOSE_SONG_FOR_MIDI", null)

    object ActionTypeSetTrsVolume : ActionType(921074, "ActionType_SET_TRS_VOLUME", null)

    object ActionTypeSetUserSongEditInputText : ActionType(547565, "ActionType_SET_USER_SONG_EDIT_INPUT_TEXT", null)

    object ActionTypeSetUserSongEditTitle : ActionType(157962, "ActionType_SET_USER_SONG_EDIT_TITLE", null)

    object ActionTypeSetUserSongEditTitleOverwrite : ActionType(251461, "ActionType_SET_USER_SONG_EDIT_TITLE_OVERWRITE", null)

    object ActionTypeSetVoiceAndShowInformation : ActionType(174257, "ActionType_SET_VOICE_AND_SHOW_INFORMATION", null)

    object ActionTypeSetVoiceGroupFavorite : ActionType(532453, "ActionType_SET_VOICE_GROUP_FAVORITE", null)

    object ActionTypeSetVoiceGroupMainCategory : ActionType(175321, "ActionType_SET_VOICE_GROUP_MAIN_CATEGORY", null)

    object ActionTypeSetVoiceReverbType : ActionType(548159, "ActionType_SET_VOICE_REVERB_TYPE", null)

    /**
     * Each keyboard part has four voice-selection codes: SetVoiceSelect (Layer 636844, Left
     * 842564, Main 267414), OpenVoiceSelect (Layer 478654, Left 268543, Main 524573), and the
     * SelectAndExit and SelectAndMove entries declared earlier. All four carry unrelated numbers.
     */
    object ActionTypeSetVoiceSelectLayer : ActionType(636844, "ActionType_SET_VOICE_SELECT_LAYER", null)

    object ActionTypeSetVoiceSelectLeft : ActionType(842564, "ActionType_SET_VOICE_SELECT_LEFT", null)

    object ActionTypeSetVoiceSelectMain : ActionType(267414, "ActionType_SET_VOICE_SELECT_MAIN", null)

    object ActionTypeSetVoiceSubCategory : ActionType(646785, "ActionType_SET_VOICE_SUB_CATEGORY", null)

    object ActionTypeSetVolumeLimitPoint : ActionType(414196, "ActionType_SET_VOLUME_LIMIT_POINT", null)

    object ActionTypeSetVolumeStyleOverall : ActionType(741555, "ActionType_SET_VOLUME_STYLE_OVERALL", null)

    object ActionTypeSetVrm : ActionType(501278, "ActionType_SET_VRM", null)

    object ActionTypeSetWifiChannel : ActionType(100039, "ActionType_SET_WIFI_CHANNEL", null)

    object ActionTypeSetWirelesslanVolume : ActionType(555464, "ActionType_SET_WIRELESSLAN_VOLUME", null)

    object ActionTypeShowChordPicker : ActionType(158269, "ActionType_SHOW_CHORD_PICKER", null)

    /**
     * ActionTypeShowHelp (452749) is one above ConfirmMessage (452748) and ten below
     * ActionTypeShowManual (452759). All three are separate codes.
     */
    object ActionTypeShowHelp : ActionType(452749, "ActionType_SHOW_HELP", null)

    object ActionTypeShowManual : ActionType(452759, "ActionType_SHOW_MANUAL", null)

    object ActionTypeShowMasterEqEditInput : ActionType(782349, "ActionType_SHOW_MASTER_EQ_EDIT_INPUT", null)

    object ActionTypeShowMasterEqSaveLoad : ActionType(315763, "ActionType_SHOW_MASTER_EQ_SAVE_LOAD", null)

    object ActionTypeShowMasterEqSaveLoadInformation : ActionType(829347, "ActionType_SHOW_MASTER_EQ_SAVE_LOAD_INFORMATION", null)

    object ActionTypeShowMasterEqSaveLoadInput : ActionType(879243, "ActionType_SHOW_MASTER_EQ_SAVE_LOAD_INPUT", null)

    object ActionTypeShowMessage : ActionType(564300, "ActionType_SHOW_MESSAGE", null)

    object ActionTypeShowRegistrationEditInput : ActionType(537311, "ActionType_SHOW_REGISTRATION_EDIT_INPUT", null)

    object ActionTypeShowRegistrationInformation : ActionType(531631, "ActionType_SHOW_REGISTRATION_INFORMATION", null)

    object ActionTypeShowRegistrationSaveInput : ActionType(678532, "ActionType_SHOW_REGISTRATION_SAVE_INPUT", null)

    object ActionTypeShowUserSongEditInput : ActionType(547199, "ActionType_SHOW_USER_SONG_EDIT_INPUT", null)

    object ActionTypeSongEndScrollPage : ActionType(876420, "ActionType_SONG_END_SCROLL_PAGE", null)

    object ActionTypeSongSelectSearchInputText : ActionType(597410, "ActionType_SONG_SELECT_SEARCH_INPUT_TEXT", null)

    object ActionTypeSongStartScrollPage : ActionType(984567, "ActionType_SONG_START_SCROLL_PAGE", null)

    /**
     * Each continuous action has a Start code in this block and a Stop code in the next, with
     * unrelated numbers; decrementing audio fine tune starts with 222225 and stops with 267774.
     * Code that begins a repeat on one must end it on the matching other by naming both objects.
     * The mastertune pairs use small numbers (decrement start 25, stop 26), while the rest are
     * six-digit.
     */
    object ActionTypeStartContinuousDecrementAudioFineTune : ActionType(222225, "ActionType_START_CONTINUOUS_DECREMENT_AUDIO_FINE_TUNE", null)

    object ActionTypeStartContinuousDecrementEachKeySettingKeyboard : ActionType(537153, "ActionType_START_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_KEYBOARD", null)

    object ActionTypeStartContinuousDecrementEachKeySettingTune : ActionType(115062, "ActionType_START_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_TUNE", null)

    object ActionTypeStartContinuousDecrementEachKeySettingVolume : ActionType(485150, "ActionType_START_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_VOLUME", null)

    object ActionTypeStartContinuousDecrementFixVelocity : ActionType(876950, "ActionType_START_CONTINUOUS_DECREMENT_FIX_VELOCITY", null)

    object ActionTypeStartContinuousDecrementMastertune : ActionType(25, "ActionType_START_CONTINUOUS_DECREMENT_MASTERTUNE", null)

    object ActionTypeStartContinuousDecrementMetronomeTempo : ActionType(366896, "ActionType_START_CONTINUOUS_DECREMENT_METRONOME_TEMPO", null)

    object ActionTypeStartContinuousDecrementStyleTempo : ActionType(972563, "ActionType_START_CONTINUOUS_DECREMENT_STYLE_TEMPO", null)

    object ActionTypeStartContinuousDecrementTransposeKeyboard : ActionType(409432, "ActionType_START_CONTINUOUS_DECREMENT_TRANSPOSE_KEYBOARD", null)

    object ActionTypeStartContinuousDecrementTransposeMaster : ActionType(949403, "ActionType_START_CONTINUOUS_DECREMENT_TRANSPOSE_MASTER", null)

    object ActionTypeStartContinuousDecrementTransposeSong : ActionType(363452, "ActionType_START_CONTINUOUS_DECREMENT_TRANSPOSE_SONG", null)

    /**
     * The fast-forward start codes are 222223 for audio and 617112 for MIDI, against stop codes
     * 772211 and 882211. 222223 sits two below the fine-tune start 222225 with no relation between
     * them.
     */
    object ActionTypeStartContinuousFastforwardAudioSong : ActionType(222223, "ActionType_START_CONTINUOUS_FASTFORWARD_AUDIO_SONG", null)

    object ActionTypeStartContinuousFastforwardMidiSong : ActionType(617112, "ActionType_START_CONTINUOUS_FASTFORWARD_MIDI_SONG", null)

    object ActionTypeStartContinuousIncrementAudioFineTune : ActionType(299992, "ActionType_START_CONTINUOUS_INCREMENT_AUDIO_FINE_TUNE", null)

    object ActionTypeStartContinuousIncrementEachKeySettingKeyboard : ActionType(108300, "ActionType_START_CONTINUOUS_INCREMENT_EACH_KEY_SETTING_KEYBOARD", null)

    object ActionTypeStartContinuousIncrementEachKeySettingTune : ActionType(521280, "ActionType_START_CONTINUOUS_INCREMENT_EACH_KEY_SETTING_TUNE", null)

    object ActionTypeStartContinuousIncrementEachKeySettingVolume : ActionType(394516, "ActionType_START_CONTINUOUS_INCREMENT_EACH_KEY_SETTING_VOLUME", null)

    object ActionTypeStartContinuousIncrementFixVelocity : ActionType(923019, "ActionType_START_CONTINUOUS_INCREMENT_FIX_VELOCITY", null)

    object ActionTypeStartContinuousIncrementMastertune : ActionType(22, "ActionType_START_CONTINUOUS_INCREMENT_MASTERTUNE", null)

    object ActionTypeStartContinuousIncrementMetronomeTempo : ActionType(886078, "ActionType_START_CONTINUOUS_INCREMENT_METRONOME_TEMPO", null)

    object ActionTypeStartContinuousIncrementSong : ActionType(453231, "ActionType_START_CONTINUOUS_INCREMENT_SONG", null)

    object ActionTypeStartContinuousIncrementStyleTempo : ActionType(558545, "ActionType_START_CONTINUOUS_INCREMENT_STYLE_TEMPO", null)

    object ActionTypeStartContinuousIncrementTransposeKeyboard : ActionType(823947, "ActionType_START_CONTINUOUS_INCREMENT_TRANSPOSE_KEYBOARD", null)

    object ActionTypeStartContinuousIncrementTransposeMaster : ActionType(375449, "ActionType_START_CONTINUOUS_INCREMENT_TRANSPOSE_MASTER", null)

    /**
     * The rewind start codes, 100099 for audio and 105099 for MIDI, lie numerically close to codes
     * such as SetScoreSize (100120). Grouping by numeric prefix would misfile them; their stop
     * codes are 876502 and 876522.
     */
    object ActionTypeStartContinuousRewindAudioSong : ActionType(100099, "ActionType_START_CONTINUOUS_REWIND_AUDIO_SONG", null)

    object ActionTypeStartContinuousRewindMidiSong : ActionType(105099, "ActionType_START_CONTINUOUS_REWIND_MIDI_SONG", null)

    object ActionTypeStartRecording : ActionType(613160, "ActionType_START_RECORDING", null)

    object ActionTypeStopContinuousDecrementAudioFineTune : ActionType(267774, "ActionType_STOP_CONTINUOUS_DECREMENT_AUDIO_FINE_TUNE", null)

    object ActionTypeStopContinuousDecrementEachKeySettingKeyboard : ActionType(786785, "ActionType_STOP_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_KEYBOARD", null)

    object ActionTypeStopContinuousDecrementEachKeySettingTune : ActionType(631493, "ActionType_STOP_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_TUNE", null)

    object ActionTypeStopContinuousDecrementEachKeySettingVolume : ActionType(275328, "ActionType_STOP_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_VOLUME", null)

    object ActionTypeStopContinuousDecrementFixVelocity : ActionType(877969, "ActionType_STOP_CONTINUOUS_DECREMENT_FIX_VELOCITY", null)

    object ActionTypeStopContinuousDecrementMastertune : ActionType(26, "ActionType_STOP_CONTINUOUS_DECREMENT_MASTERTUNE", null)

    object ActionTypeStopContinuousDecrementMetronomeTempo : ActionType(377133, "ActionType_STOP_CONTINUOUS_DECREMENT_METRONOME_TEMPO", null)

    object ActionTypeStopContinuousDecrementStyleTempo : ActionType(531574, "ActionType_STOP_CONTINUOUS_DECREMENT_STYLE_TEMPO", null)

    object ActionTypeStopContinuousDecrementTransposeKeyboard : ActionType(123768, "ActionType_STOP_CONTINUOUS_DECREMENT_TRANSPOSE_KEYBOARD", null)

    object ActionTypeStopContinuousDecrementTransposeMaster : ActionType(547003, "ActionType_STOP_CONTINUOUS_DECREMENT_TRANSPOSE_MASTER", null)

    object ActionTypeStopContinuousDecrementTransposeSong : ActionType(453632, "ActionType_STOP_CONTINUOUS_DECREMENT_TRANSPOSE_SONG", null)

    object ActionTypeStopContinuousFastforwardAudioSong : ActionType(772211, "ActionType_STOP_CONTINUOUS_FASTFORWARD_AUDIO_SONG", null)

    object ActionTypeStopContinuousFastforwardMidiSong : ActionType(882211, "ActionType_STOP_CONTINUOUS_FASTFORWARD_MIDI_SONG", null)

    object ActionTypeStopContinuousIncrementAudioFineTune : ActionType(277773, "ActionType_STOP_CONTINUOUS_INCREMENT_AUDIO_FINE_TUNE", null)

    object ActionTypeStopContinuousIncrementEachKeySettingKeyboard : ActionType(959491, "ActionType_STOP_CONTINUOUS_INCREMENT_EACH_KEY_SETTING_KEYBOARD", null)

    object ActionTypeStopContinuousIncrementEachKeySettingTune : ActionType(233744, "ActionType_STOP_CONTINUOUS_INCREMENT_EACH_KEY_SETTING_TUNE", null)

    object ActionTypeStopContinuousIncrementEachKeySettingVolume : ActionType(427137, "ActionType_STOP_CONTINUOUS_INCREMENT_EACH_KEY_SETTING_VOLUME", null)

    object ActionTypeStopContinuousIncrementFixVelocity : ActionType(550020, "ActionType_STOP_CONTINUOUS_INCREMENT_FIX_VELOCITY", null)

    object ActionTypeStopContinuousIncrementMastertune : ActionType(23, "ActionType_STOP_CONTINUOUS_INCREMENT_MASTERTUNE", null)

    object ActionTypeStopContinuousIncrementMetronomeTempo : ActionType(698443, "ActionType_STOP_CONTINUOUS_INCREMENT_METRONOME_TEMPO", null)

    object ActionTypeStopContinuousIncrementSong : ActionType(765343, "ActionType_STOP_CONTINUOUS_INCREMENT_SONG", null)

    object ActionTypeStopContinuousIncrementStyleTempo : ActionType(863642, "ActionType_STOP_CONTINUOUS_INCREMENT_STYLE_TEMPO", null)

    object ActionTypeStopContinuousIncrementTransposeKeyboard : ActionType(817238, "ActionType_STOP_CONTINUOUS_INCREMENT_TRANSPOSE_KEYBOARD", null)

    object ActionTypeStopContinuousIncrementTransposeMaster : ActionType(169402, "ActionType_STOP_CONTINUOUS_INCREMENT_TRANSPOSE_MASTER", null)

    object ActionTypeStopContinuousRewindAudioSong : ActionType(876502, "ActionType_STOP_CONTINUOUS_REWIND_AUDIO_SONG", null)

    object ActionTypeStopContinuousRewindMidiSong : ActionType(876522, "ActionType_STOP_CONTINUOUS_REWIND_MIDI_SONG", null)

    object ActionTypeStopOrPauseSong : ActionType(152, "ActionType_STOP_OR_PAUSE_SONG", null)

    object ActionTypeStopRecording : ActionType(613161, "ActionType_STOP_RECORDING", null)

    object ActionTypeStyleSelectSearchInputText : ActionType(164275, "ActionType_STYLE_SELECT_SEARCH_INPUT_TEXT", null)

    object ActionTypeSyncReconnectCancel : ActionType(383613, "ActionType_SYNC_RECONNECT_CANCEL", null)

    object ActionTypeSyncReconnectOk : ActionType(647977, "ActionType_SYNC_RECONNECT_OK", null)

    /**
     * The tapped-dialog codes (156328 for fingering, 475421 for the plain splitpoint) are separate
     * from LongPressedFingeringSplitpoint and LongPressedSplitpoint. A splitpoint handler must
     * list each gesture's object.
     */
    object ActionTypeTappedFingeringSplitpointDialog : ActionType(156328, "ActionType_TAPPED_FINGERING_SPLITPOINT_DIALOG", null)

    object ActionTypeTappedSplitpointDialog : ActionType(475421, "ActionType_TAPPED_SPLITPOINT_DIALOG", null)

  /**
   * UnknownActionType is a declared object with value 0, separate from CustomActionType, which is
   * what fromValue creates on a miss. A number with no entry never becomes UnknownActionType, and
   * because this object shares 0 with None, the two compare == to each other.
   */
  object UnknownActionType : ActionType(0, "ActionType_UNKNOWN")


  /**
   * From here many Toggle objects have shorter names than their strings. ToggleAutoSectionChange
   * prints as ActionType_TOGGLE_AUTO_SECTION_CHANGE_ON_OFF, and ToggleChordDetectionArea,
   * TogglePedalPartEffectVariation and TogglePedalPartVibeRotor carry the _ON_OFF suffix in their
   * strings only. TogglePedalPartOrganRotary's string ends in _SLOW_FAST.
   */
  object ToggleArrangementMelodySuppressor : ActionType(423423, "ActionType_TOGGLE_ARRANGEMENT_MELODY_SUPPRESSOR")

  object ToggleAutoSectionChange : ActionType(196741, "ActionType_TOGGLE_AUTO_SECTION_CHANGE_ON_OFF")

  /**
   * ToggleAuxInNoiseGate (35) and ToggleBinaural (17) are small codes sitting inside the speaker
   * and brilliance runs declared elsewhere. A new small number must be checked against those runs
   * as well as against the toggles.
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

  /**
   * ToggleOptOut (448954) is one above FactoryReset (448953). They are independent codes, and an
   * off-by-one slip between them would not be caught anywhere.
   */
  object ToggleOptOut : ActionType(448954, "ActionType_TOGGLE_OPT_OUT")

  object TogglePartChannelAuto : ActionType(106, "ActionType_TOGGLE_PART_CHANNEL_AUTO")

  object TogglePartOnOff : ActionType(687285, "ActionType_TOGGLE_PART_ON_OFF")

  object TogglePartOnOffKeyboard : ActionType(354868, "ActionType_TOGGLE_PART_ON_OFF_KEYBOARD")

  object TogglePedalPageTurn : ActionType(237982, "ActionType_TOGGLE_PEDAL_PAGE_TURN")

  /**
   * The pedal-part toggles each carry their own number. The four modulation variants are
   * Modulation 648934, ModulationAlt 234876, ModulationMinus 234892 and ModulationMinusAlt 892361,
   * where Alt and Minus differ by only 16. Check copied values against names.
   */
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

  /**
   * The string for TogglePedalPartPortamento is spelled PORTAMETO, and
   * ToggleRhythmSynchroStartSwitch's is spelled SATART. toString and logs show those spellings, so
   * text searches must use them, while code refers to the objects by name.
   */
  object TogglePedalPartPortamento : ActionType(349393, "ActionType_TOGGLE_PEDAL_PART_PORTAMETO")

  object TogglePedalPartSoft : ActionType(345897, "ActionType_TOGGLE_PEDAL_PART_SOFT")

  object TogglePedalPartSostenuto : ActionType(538871, "ActionType_TOGGLE_PEDAL_PART_SOSTENUTO")

  object TogglePedalPartSustain : ActionType(726342, "ActionType_TOGGLE_PEDAL_PART_SUSTAIN")

  object TogglePedalPartVibeRotor : ActionType(830346, "ActionType_TOGGLE_PEDAL_PART_VIBE_ROTOR_ON_OFF")

  object TogglePedalPartVolume : ActionType(984053, "ActionType_TOGGLE_PEDAL_PART_VOLUME")

  object ToggleQuickStart : ActionType(105, "ActionType_TOGGLE_QUICK_START")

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

  object ToggleRhythmSynchroStartSwitch : ActionType(301489, "ActionType_TOGGLE_RHYTHM_SYNCHRO_SATART_SWITCH")

  object ToggleSelectedTrack : ActionType(294789, "ActionType_TOGGLE_SELECTED_TRACK")

  object ToggleSelectedTrackForMix : ActionType(691900, "ActionType_TOGGLE_SELECTED_TRACK_FOR_MIX")

  object ToggleShowChordOnScore : ActionType(100123, "ActionType_TOGGLE_SHOW_CHORD_ON_SCORE")

  object ToggleShowLyricOnScore : ActionType(100124, "ActionType_TOGGLE_SHOW_LYRIC_ON_SCORE")

  object ToggleShowScoreLeftPart : ActionType(100121, "ActionType_TOGGLE_SHOW_SCORE_LEFT_PART")

  object ToggleShowScoreRightPart : ActionType(100130, "ActionType_TOGGLE_SHOW_SCORE_RIGHT_PART")

  /**
   * ToggleSimplification (100110) and its chord-type toggles fill 100111 through 100119: Maj
   * 100111, Min 100112, 7 100113, Min7 100114, Maj7 100115, Sus4 100116, Aug 100117, Dim 100118,
   * Others 100119. They are declared here alphabetically. ToggleSimplificationChordTypeOnBass is
   * 100008, outside that run, so a range test over 100110..100119 would miss it.
   */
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

  /**
   * ToggleStereophonicOptimizer holds 40, the top of the small values below 100;
   * ToggleStreamLights just below opens the separate 100 to 108 run.
   */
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
   * The object name AuditionEditChord drops the TO that its string
   * ActionType_TO_AUDITION_EDIT_CHORD keeps. It is separate from SetEditChord (187063).
   */
  object AuditionEditChord : ActionType(787681, "ActionType_TO_AUDITION_EDIT_CHORD")

  object TrimAudioSong : ActionType(385137, "ActionType_TRIM_AUDIO_SONG")

  object TrimAudioSongOverwrite : ActionType(876135, "ActionType_TRIM_AUDIO_SONG_OVERWRITE")

  /**
   * VoiceSelectSearchInputText (731574) closes the declarations. With
   * ActionTypeSongSelectSearchInputText (597410) and ActionTypeStyleSelectSearchInputText
   * (164275), it makes one search-text code each for voice, song and style. A new object declared
   * anywhere in the class is found by fromValue only if the list values() returns includes it.
   */
  object VoiceSelectSearchInputText : ActionType(731574, "ActionType_VOICE_SELECT_SEARCH_INPUT_TEXT")


    /**
     * Serves as the Message.Enum.Companion that pbandk pairs with this type, so decoding and
     * lookups go through fromValue here. It holds no mutable state apart from the one-time lazy
     * list. The aliases at the bottom are getters that return existing objects rather than new
     * ones.
     */
    companion object : Message.Enum.Companion<ActionType> {
        // Returns the companion itself, so CONVERTER.fromValue(n) and ActionType.fromValue(n) are
        // the same call; no separate converter object exists.
        val CONVERTER: Companion get() = this

        // Kotlin's lazy defaults to synchronized mode, so EntryListSupplier() runs once even when
        // several threads call values() together, and every later read gets the same result. If
        // the initializer throws, lazy stores nothing and runs it again on the next access. A
        // failure therefore surfaces at each values() or fromValue call until one succeeds.
        private val valuesLazy = lazy { EntryListSupplier() }

        // Scans values() from the front and returns the first entry whose value equals the
        // argument, or else a new CustomActionType. Traced: fromValue(151) returns PlaySong if the
        // list holds it, and fromValue(735539) returns whichever of the two 735539 entries is
        // listed first. fromValue(-7), with no entry valued -7, returns CustomActionType(-7),
        // which prints ActionType.UNRECOGNIZED(value=-7). It never throws for an unknown number
        // and never returns null. Each call walks the list linearly, and each miss allocates a
        // fresh object.
        override fun fromValue(value: Int): ActionType = values().firstOrNull{ it.value == value} ?: CustomActionType(value)

        // Returns the cached list from valuesLazy, and the first call anywhere, directly or
        // through fromValue, triggers the build. Its contents and order come from
        // EntryListSupplier, so an object declared in this class is visible to fromValue only if
        // that list includes it.
        fun values(): List<ActionType> = valuesLazy.value

        // settings: the each-key setting's keyboard, tune and volume changes under the names its
        // screen builder reads them by (EachKeySettingBuilder)
        val EACH_KEY_SETTING_KEYBOARD: ActionType get() = SetEachKeySettingKeyboard
        // A getter returning the existing singleton, so EACH_KEY_SETTING_TUNE ==
        // SetEachKeySettingTune and === both hold, and callers may compare with either. It adds no
        // new code; its value is SetEachKeySettingTune's 250050.
        val EACH_KEY_SETTING_TUNE: ActionType get() = SetEachKeySettingTune
        // Returns SetEachKeySettingVolume, value 183866. Changing which object an alias returns
        // changes the matching in every caller that reads the alias, with no edit at those call
        // sites.
        val EACH_KEY_SETTING_VOLUME: ActionType get() = SetEachKeySettingVolume
    }
}
