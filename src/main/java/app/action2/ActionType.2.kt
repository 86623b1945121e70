package app.action2

import app.model.Message.ProtoEnum

/**
 * Every action is a singleton subclass that carries a fixed wire value and a fixed name. The class
 * is abstract rather than sealed, so a `when` over ActionType is not exhaustive and needs an
 * `else` branch. Entries are listed in ASCII order of their name strings, not of their object
 * names. Keep that order when adding an entry, or the list stops matching the names.
 */
abstract class ActionType(
    override val value: Int,
    override val name: String
) : ProtoEnum {
    /**
     * No two entries here share a value, and the numbers are not assigned in any sequence. A new
     * entry needs a number checked against every existing one. Renaming an object changes neither
     * `value` nor `name`. Changing either string or number alters what this case is known as
     * outside Kotlin.
     */
    object CancelReAnalysis : ActionType(735539, "ActionType_CANCEL_RE_ANALYSIS")
    object EntryRecordingConfirmOk : ActionType(897438, "ActionType_ENTRY_RECORDING_CONFIRM_OK")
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
     * The name string uses FASTFORWARD as one word, while the object name splits it. Code matching
     * on `name` must use the string exactly as written.
     */
    object FastForwardAudioSong : ActionType(546381, "ActionType_FASTFORWARD_AUDIO_SONG")
    object FastForwardMidiSong : ActionType(789666, "ActionType_FASTFORWARD_MIDI_SONG")
    object FetchMusicLibrarySongItem : ActionType(280267, "ActionType_FETCH_MUSIC_LIBRARY_SONG_ITEM")
    object FlutterHotReload : ActionType(1000, "ActionType_FLUTTER_HOT_RELOAD")
    object ImportUserSong : ActionType(145646, "ActionType_IMPORT_USER_SONG")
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
    /**
     * This name uses the short INC_ prefix, unlike the INCREMENT_ entries above. It sorts after
     * them because '_' comes after the capital letters in ASCII.
     */
    object IncrementChordKeySignature : ActionType(201947, "ActionType_INC_CHORD_KEY_SIGNATURE")
    /**
     * The name string puts INPUT_NETWORK first and the verb last, the reverse of the object name.
     * That is why this entry and the next two sit here rather than under C, O and S.
     */
    object CancelInputNetwork : ActionType(100055, "ActionType_INPUT_NETWORK_CANCEL")
    object OkInputNetwork : ActionType(100054, "ActionType_INPUT_NETWORK_OK")
    object SecurityInputNetwork : ActionType(100052, "ActionType_INPUT_NETWORK_SECURITY")
    object LoadRegistration : ActionType(121129, "ActionType_LOAD_REGISTRATION")
    object LongPressedEachKeySettingKeyboard : ActionType(691702, "ActionType_LONG_PRESSED_EACH_KEY_SETTING_KEYBOARD")
    object LongPressedFingeringSplitpoint : ActionType(364846, "ActionType_LONG_PRESSED_FINGERING_SPLITPOINT")
    object LongPressedSplitpoint : ActionType(728471, "ActionType_LONG_PRESSED_SPLITPOINT")
    object LyricSetCurrentLine : ActionType(983464, "ActionType_LYRIC_SET_CURRENT_LINE")
    object LyricSetSeekPosition : ActionType(665434, "ActionType_LYRIC_SET_SEEK_POSITION")
    object MastereqGraphScale : ActionType(562308, "ActionType_MASTEREQ_GRAPH_SCALE")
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
     * The name string begins OVERWRITE_CANCEL, so this entry is placed with the OVERWRITE_ group
     * rather than with the other Cancel objects.
     */
    object CancelOverwriteImportUserSong : ActionType(860541, "ActionType_OVERWRITE_CANCEL_IMPORT_USER_SONG")
    object OverwriteImportUserSong : ActionType(185245, "ActionType_OVERWRITE_IMPORT_USER_SONG")
    object OverwriteRecordedSong : ActionType(613134, "ActionType_OVERWRITE_RECORDED_SONG")
    object OverwriteSaveRegistrationOfRename : ActionType(268421, "ActionType_OVERWRITE_SAVE_REGISTRATION_OF_RENAME")
    object PdfScoreSetSeekPosition : ActionType(554330, "ActionType_PDF_SCORE_SET_SEEK_POSITION")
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
    object PlaySong : ActionType(151, "ActionType_PLAY_SONG")
    object PreviousPianoVoice : ActionType(156484, "ActionType_PREVIOUS_PIANO_VOICE")
    object PreviousReverbType : ActionType(214558, "ActionType_PREVIOUS_REVERB_TYPE")
    object ReorderControlCenter : ActionType(803314, "ActionType_REORDER_CONTROL_CENTER")
    object ResetABRepeat : ActionType(650087, "ActionType_RESET_A_B_REPEAT")
    object ResetChordKeySignature : ActionType(408654, "ActionType_RESET_CHORD_KEY_SIGNATURE")
    object ResetEachKeySetting : ActionType(678235, "ActionType_RESET_EACH_KEY_SETTING")
    object Restore : ActionType(416285, "ActionType_RESTORE")
    object RewindAudioSong : ActionType(998861, "ActionType_REWIND_AUDIO_SONG")
    object RewindMidiSong : ActionType(998261, "ActionType_REWIND_MIDI_SONG")
    /**
     * RE_ANALYZE sorts after REWIND because '_' comes after 'W' in ASCII. Its value, 735538, is
     * one below CancelReAnalysis's 735539. Neither number can be reused by a new entry.
     */
    object ReAnalyzeChord : ActionType(735538, "ActionType_RE_ANALYZE_CHORD")
    object SaveMasterEq : ActionType(342344, "ActionType_SAVE_MASTER_EQ")
    object SaveRecordedSong : ActionType(613162, "ActionType_SAVE_RECORDED_SONG")
    object SaveRegistration : ActionType(121128, "ActionType_SAVE_REGISTRATION")
    object ScoreSetSeekPosition : ActionType(356600, "ActionType_SCORE_SET_SEEK_POSITION")
    object ScoreTurnNextPage : ActionType(695035, "ActionType_SCORE_TURN_NEXT_PAGE")
    object ScoreTurnPreviousPage : ActionType(578345, "ActionType_SCORE_TURN_PREVIOUS_PAGE")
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
    object SelectLayerVoiceAndExitVoiceSelectSearch : ActionType(678438, "ActionType_SELECT_LAYER_VOICE_AND_EXIT_VOICE_SELECT_SEARCH")
    object SelectLayerVoiceAndMoveToVoiceMain : ActionType(123876, "ActionType_SELECT_LAYER_VOICE_AND_MOVE_TO_VOICE_MAIN")
    object SelectLeftVoiceAndExitVoiceSelectSearch : ActionType(467194, "ActionType_SELECT_LEFT_VOICE_AND_EXIT_VOICE_SELECT_SEARCH")
    object SelectLeftVoiceAndMoveToVoiceMain : ActionType(429823, "ActionType_SELECT_LEFT_VOICE_AND_MOVE_TO_VOICE_MAIN")
    object SelectMainVoiceAndExitVoiceSelectSearch : ActionType(987232, "ActionType_SELECT_MAIN_VOICE_AND_EXIT_VOICE_SELECT_SEARCH")
}
