/*
 * Maps each AppMode to display strings through two extension functions. topLevelLabel gives a
 * short name for the main screens, the master EQ screen and the mixers. detailedLabel gives a
 * hierarchical "Area - Screen - Item" name for nearly every screen and reads AppState only to tell
 * the song main views apart. Both return null for any mode they do not list, so callers must
 * handle a missing label.
 */
package app.state

import app.model3.AppMode
import app.model3.SongDisplayMode

fun AppMode.topLevelLabel(): String? {
    // The else branch returns null for every mode not named here, such as the select menus, the
    // setting screens and the connection and demo modes.
    return when (this) {
        AppMode.PianoMain -> "Piano"
        AppMode.VoiceMain -> "Voice"
        AppMode.StyleMain -> "Style"
        AppMode.SongMain -> "Song"
        // The short form "Rec" differs from detailedLabel, which gives "Recording - Main" for the
        // same mode.
        AppMode.RecordMain -> "Rec"
        // Registration, metronome and balance get the same text from both functions, because
        // detailedLabel also returns the bare names "Regist", "Metronome" and "Balance".
        AppMode.RegistrationMain -> "Regist"
        AppMode.MetronomeMain -> "Metronome"
        AppMode.BalanceMain -> "Balance"
        // This is the only utility mode that has a top-level label; the other Utility modes fall
        // through to null.
        AppMode.UtilityMasterEq -> "MEQ"
        // Three different mixer modes collapse to the single label "Mixer", so this label cannot
        // be mapped back to one mode.
        AppMode.VoiceSettingMixer, AppMode.StyleSettingMixer, AppMode.SongSettingMixer -> "Mixer"
        else -> null
    }
}

/**
 * The result depends on the state only for SongMain; every other mode maps to a fixed string no
 * matter what state is passed.
 */
fun AppMode.detailedLabel(state: AppState): String? {
    // The chain tests the receiver against each mode in turn and the first match wins, so listing
    // a mode twice would leave the later branch unreachable; for example, PianoSettingVrm passes
    // the first six tests and returns "Piano - Setting - VRM".
    return if (this == AppMode.PianoMain) "Piano - Main"
    else if (this == AppMode.PianoSettingLidPosition) "Piano - Setting - Lid Position"
    else if (this == AppMode.PianoSettingBrightness) "Piano - Setting - Brightness"
    else if (this == AppMode.PianoSettingTouchCurve) "Piano - Setting - Touch Curve"
    else if (this == AppMode.PianoSettingEnvironment) "Piano - Setting - Environment"
    else if (this == AppMode.PianoSettingMasterTune) "Piano - Setting - Master Tune"
    else if (this == AppMode.PianoSettingVrm) "Piano - Setting - VRM"
    else if (this == AppMode.PianoSettingDamperResonance) "Piano - Setting - Damper Resonance"
    else if (this == AppMode.PianoSettingStringResonance) "Piano - Setting - String Resonance"
    else if (this == AppMode.PianoSettingBodyResonance) "Piano - Setting - Body Resonance"
    else if (this == AppMode.PianoSettingAliquotResonance) "Piano - Setting - Aliquot Resonance"
    else if (this == AppMode.PianoSettingKeyOffSampling) "Piano - Setting - Key Off Sampling"
    else if (this == AppMode.PianoSettingHalfPedalPoint) "Piano - Setting - Half Pedal Point"
    else if (this == AppMode.PianoSettingEachKeySetting) "Piano - Setting - Each Key Setting"
    else if (this == AppMode.VoiceMain) "Voice - Main"
    else if (this == AppMode.VoiceSelectMenu) "Voice - Select"
    else if (this == AppMode.VoiceSettingOctave) "Voice - Setting - Octave"
    else if (this == AppMode.VoiceSettingMixer) "Voice - Setting - Mixer"
    else if (this == AppMode.VoiceSettingReverb) "Voice - Setting - Reverb"
    else if (this == AppMode.StyleMain) "Style - Main"
    else if (this == AppMode.StyleSelectMenu) "Style - Select"
    else if (this == AppMode.StyleSettingFingering) "Style - Setting - Fingering"
    else if (this == AppMode.StyleSettingStyle) "Style - Setting - Style"
    else if (this == AppMode.StyleSettingMixer) "Style - Setting - Mixer"
    else if (this == AppMode.SongMain) {
        // SongMain is split by the song display mode, so ScoreMode yields "Song - Main - Score". A
        // display mode outside these four gives null even though SongMain itself is a listed mode.
        if (state.song.songDisplayMode == SongDisplayMode.ChordMode) "Song - Main - Chord"
        else if (state.song.songDisplayMode == SongDisplayMode.ScoreMode) "Song - Main - Score"
        else if (state.song.songDisplayMode == SongDisplayMode.LyricMode) "Song - Main - Lyric"
        else if (state.song.songDisplayMode == SongDisplayMode.SettingMode) "Song - Main - PlaySetting"
        else null
    }
    else if (this == AppMode.SongSelectMenu) "Song - Select"
    else if (this == AppMode.SongSettingArrangement) "Song - Setting - Arrangement"
    else if (this == AppMode.SongSettingPlayback) "Song - Setting - Playback"
    else if (this == AppMode.SongSettingScore) "Song - Setting - Score"
    else if (this == AppMode.SongSettingChord) "Song - Setting - Chord"
    else if (this == AppMode.SongSettingChordSetting) "Song - Setting - Chord - Simple Chord"
    else if (this == AppMode.SongSettingLyric) "Song - Setting - Lyric"
    else if (this == AppMode.SongSettingMixer) "Song - Setting - Mixer"
    else if (this == AppMode.SongSettingMidiEdit) "Song - MIDI Edit"
    else if (this == AppMode.SongSettingAudioEdit) "Song - Audio Edit"
    else if (this == AppMode.RecordMain) "Recording - Main"
    else if (this == AppMode.RecordPreview) "Recording - Confrimation"
    else if (this == AppMode.RegistrationMain) "Regist"
    else if (this == AppMode.MetronomeMain) "Metronome"
    else if (this == AppMode.BalanceMain) "Balance"
    else if (this == AppMode.UtilityTranspose) "Utility - Transpose"
    else if (this == AppMode.UtilityTuning) "Utility - Tuning"
    else if (this == AppMode.UtilityKeyboardSetting) "Utility - Keyboard"
    else if (this == AppMode.UtilityPedal) "Utility - Pedal"
    else if (this == AppMode.UtilityMic) "Utility - Mic"
    else if (this == AppMode.UtilityMasterEq) "Utility - Master EQ"
    else if (this == AppMode.UtilitySound) "Utility - Sound"
    else if (this == AppMode.UtilitySystem) "Utility - System"
    else if (this == AppMode.ConnectionMain) "Connection - Main"
    else if (this == AppMode.ConnectionDetail) "Connection - Detail"
    else if (this == AppMode.ConnectionWizardStep5a1) "Connection - Wizard - USB"
    else if (this == AppMode.ConnectionWizardStep4a1) "Connection - Wizard - Adhoc"
    else if (this == AppMode.ConnectionWizardStep2a1) "Connection - Wizard - Infrastructure"
    else if (this == AppMode.ConnectionWizardStep3a1) "Connection - Wizard - WPS"
    else if (this == AppMode.ConnectionWizardStep6a1) "Connection - Wizard - Bluetooth"
    else if (this == AppMode.DemoMain) "Demo - Main"
    else if (this == AppMode.DemoPlayer) "Demo - Play"
    else null
}
