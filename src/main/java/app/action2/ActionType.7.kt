package app.action2

import app.model.Message

// Each object passes its code and its name to the constructor of the class.
abstract class ActionType : Message.ProtoEnum {

    /**
     * Each entry is an object, so there is exactly one instance per action type. Comparing by
     * identity and comparing by equality give the same result. No two entries in this class share
     * a code or a name. Each name is "ActionType_" followed by the object's name without its
     * prefix, in upper snake case. For example, ActionTypeCancelReAnalysis gives
     * "ActionType_CANCEL_RE_ANALYSIS".
     */
    object ActionTypeCancelReAnalysis : ActionType(735539, "ActionType_CANCEL_RE_ANALYSIS", null)

    /**
     * Codes follow neither the alphabetical order of the entries nor a fixed step. This entry has
     * 111222 and the next has 276361. A code therefore cannot be derived from an entry's position
     * or from its neighbours.
     */
    object ActionTypeSetTopMidiSongPosition : ActionType(111222, "ActionType_SET_TOP_MIDI_SONG_POSITION", null)

    object ActionTypeSetTouchCurve : ActionType(276361, "ActionType_SET_TOUCH_CURVE", null)

    object ActionTypeSetTransposeKeyboard : ActionType(748326, "ActionType_SET_TRANSPOSE_KEYBOARD", null)

    object ActionTypeSetTransposeMaster : ActionType(841186, "ActionType_SET_TRANSPOSE_MASTER", null)

    /**
     * The audio and MIDI variants of the same setting are separate entries with unrelated codes.
     * Here audio is 157532 and MIDI is 893473.
     */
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
     * Help and manual are separate entries whose codes differ only by ten, 452749 and 452759. A
     * one-digit slip still lands on a valid action.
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
     * Every START_CONTINUOUS entry in this class has a STOP_CONTINUOUS entry with the same suffix.
     * The two codes in a pair are unrelated, as with 222225 and 267774 here. So a stop code cannot
     * be worked out from its start code.
     */
    object ActionTypeStartContinuousDecrementAudioFineTune : ActionType(222225, "ActionType_START_CONTINUOUS_DECREMENT_AUDIO_FINE_TUNE", null)

    object ActionTypeStartContinuousDecrementEachKeySettingKeyboard : ActionType(537153, "ActionType_START_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_KEYBOARD", null)

    object ActionTypeStartContinuousDecrementEachKeySettingTune : ActionType(115062, "ActionType_START_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_TUNE", null)

    object ActionTypeStartContinuousDecrementEachKeySettingVolume : ActionType(485150, "ActionType_START_CONTINUOUS_DECREMENT_EACH_KEY_SETTING_VOLUME", null)

    object ActionTypeStartContinuousDecrementFixVelocity : ActionType(876950, "ActionType_START_CONTINUOUS_DECREMENT_FIX_VELOCITY", null)

    /**
     * The four master tune entries have small codes rather than six digits, and the codes are not
     * in name order. Increment start is 22 and increment stop is 23. Decrement start is 25 and
     * decrement stop is 26.
     */
    object ActionTypeStartContinuousDecrementMastertune : ActionType(25, "ActionType_START_CONTINUOUS_DECREMENT_MASTERTUNE", null)

    object ActionTypeStartContinuousDecrementMetronomeTempo : ActionType(366896, "ActionType_START_CONTINUOUS_DECREMENT_METRONOME_TEMPO", null)

    object ActionTypeStartContinuousDecrementStyleTempo : ActionType(972563, "ActionType_START_CONTINUOUS_DECREMENT_STYLE_TEMPO", null)

    object ActionTypeStartContinuousDecrementTransposeKeyboard : ActionType(409432, "ActionType_START_CONTINUOUS_DECREMENT_TRANSPOSE_KEYBOARD", null)

    object ActionTypeStartContinuousDecrementTransposeMaster : ActionType(949403, "ActionType_START_CONTINUOUS_DECREMENT_TRANSPOSE_MASTER", null)

    object ActionTypeStartContinuousDecrementTransposeSong : ActionType(363452, "ActionType_START_CONTINUOUS_DECREMENT_TRANSPOSE_SONG", null)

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

    object ActionTypeStartContinuousRewindAudioSong : ActionType(100099, "ActionType_START_CONTINUOUS_REWIND_AUDIO_SONG", null)

    object ActionTypeStartContinuousRewindMidiSong : ActionType(105099, "ActionType_START_CONTINUOUS_REWIND_MIDI_SONG", null)

    /**
     * Recording start and stop are the one start/stop pair here with consecutive codes, 613160 and
     * 613161.
     */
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

    /**
     * This code has three digits, unlike the six-digit codes of most entries.
     */
    object ActionTypeStopOrPauseSong : ActionType(152, "ActionType_STOP_OR_PAUSE_SONG", null)

    object ActionTypeStopRecording : ActionType(613161, "ActionType_STOP_RECORDING", null)

    object ActionTypeStyleSelectSearchInputText : ActionType(164275, "ActionType_STYLE_SELECT_SEARCH_INPUT_TEXT", null)

    object ActionTypeSyncReconnectCancel : ActionType(383613, "ActionType_SYNC_RECONNECT_CANCEL", null)

    object ActionTypeSyncReconnectOk : ActionType(647977, "ActionType_SYNC_RECONNECT_OK", null)

    object ActionTypeTappedFingeringSplitpointDialog : ActionType(156328, "ActionType_TAPPED_FINGERING_SPLITPOINT_DIALOG", null)

    object ActionTypeTappedSplitpointDialog : ActionType(475421, "ActionType_TAPPED_SPLITPOINT_DIALOG", null)
}
