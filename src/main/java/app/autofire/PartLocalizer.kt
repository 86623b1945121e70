/*
 * Maps each KeyboardPart to string keys and ActionType values, with one when per lookup and a
 * throwing else. The lookups cover different sets of parts. localizeKey and getVolumeAction take
 * every song channel, style part and keyboard part, plus Mic and AuxIn. getPanAction and
 * getReverbDepthAction take the same parts without Mic and AuxIn. localizeName and helpBalanceKey
 * take only the two overall parts, the three keyboard parts, Mic and AuxIn. Any part outside a
 * lookup's set throws AssertionError, so a caller may only pass parts that lookup covers. The
 * object and the top-level functions at the end only forward to these extensions.
 */
package app.autofire

import app.action2.ActionType
import app.state.KeyboardPart

/**
 * Both overall parts share one master key, so the key alone does not tell song from style.
 * SongCh01 to SongCh16 map to keys numbered without a leading zero; for example, SongCh07 gives
 * the key ending in SongCh7.
 */
fun KeyboardPart.localizeKey(): String = when (this) {
    KeyboardPart.SongOverall, KeyboardPart.StyleOverall -> "LSKey_UI_Mixer_Part_Master"
    KeyboardPart.SongCh01 -> "LSKey_UI_Mixer_Part_SongCh1"
    KeyboardPart.SongCh02 -> "LSKey_UI_Mixer_Part_SongCh2"
    KeyboardPart.SongCh03 -> "LSKey_UI_Mixer_Part_SongCh3"
    KeyboardPart.SongCh04 -> "LSKey_UI_Mixer_Part_SongCh4"
    KeyboardPart.SongCh05 -> "LSKey_UI_Mixer_Part_SongCh5"
    KeyboardPart.SongCh06 -> "LSKey_UI_Mixer_Part_SongCh6"
    KeyboardPart.SongCh07 -> "LSKey_UI_Mixer_Part_SongCh7"
    KeyboardPart.SongCh08 -> "LSKey_UI_Mixer_Part_SongCh8"
    KeyboardPart.SongCh09 -> "LSKey_UI_Mixer_Part_SongCh9"
    KeyboardPart.SongCh10 -> "LSKey_UI_Mixer_Part_SongCh10"
    KeyboardPart.SongCh11 -> "LSKey_UI_Mixer_Part_SongCh11"
    KeyboardPart.SongCh12 -> "LSKey_UI_Mixer_Part_SongCh12"
    KeyboardPart.SongCh13 -> "LSKey_UI_Mixer_Part_SongCh13"
    KeyboardPart.SongCh14 -> "LSKey_UI_Mixer_Part_SongCh14"
    KeyboardPart.SongCh15 -> "LSKey_UI_Mixer_Part_SongCh15"
    KeyboardPart.SongCh16 -> "LSKey_UI_Mixer_Part_SongCh16"
    KeyboardPart.StyleRhythm1 -> "LSKey_UI_Mixer_Part_StyleRhythm1"
    KeyboardPart.StyleRhythm2 -> "LSKey_UI_Mixer_Part_StyleRhythm2"
    KeyboardPart.StyleBass -> "LSKey_UI_Mixer_Part_StyleBass"
    KeyboardPart.StyleChord1 -> "LSKey_UI_Mixer_Part_StyleChord1"
    KeyboardPart.StyleChord2 -> "LSKey_UI_Mixer_Part_StyleChord2"
    KeyboardPart.StylePad -> "LSKey_UI_Mixer_Part_StylePad"
    KeyboardPart.StylePhrase1 -> "LSKey_UI_Mixer_Part_StylePhrase1"
    KeyboardPart.StylePhrase2 -> "LSKey_UI_Mixer_Part_StylePhrase2"
    KeyboardPart.KeyboardMain -> "LSKey_UI_Main"
    KeyboardPart.KeyboardLayer -> "LSKey_UI_Layer"
    KeyboardPart.KeyboardLeft -> "LSKey_UI_Left"
    KeyboardPart.Mic -> "LSKey_UI_Mic"
    KeyboardPart.AuxIn -> "LSKey_UI_AuxIn"
    else -> throw AssertionError("localizeKey への変換に対応していない part です。") // 対応しないパート
}

/**
 * Unlike localizeKey, the two overall parts get separate keys here. Song channels and individual
 * style parts fall to else and throw. The keyboard, Mic and AuxIn keys are the same strings
 * localizeKey returns.
 */
fun KeyboardPart.localizeName(): String = when (this) {
    KeyboardPart.SongOverall -> "LSKey_UI_Song"

    KeyboardPart.StyleOverall -> "LSKey_UI_Style"

    KeyboardPart.KeyboardMain -> "LSKey_UI_Main"
    KeyboardPart.KeyboardLayer -> "LSKey_UI_Layer"
    KeyboardPart.KeyboardLeft -> "LSKey_UI_Left"
    KeyboardPart.Mic -> "LSKey_UI_Mic"
    KeyboardPart.AuxIn -> "LSKey_UI_AuxIn"
    else -> throw AssertionError("localizeKey への変換に対応していない part です。") // 対応しないパート
}

/**
 * Covers the same seven parts as localizeName, so any part with a name key also has a balance help
 * key. For example, StyleBass throws in both.
 */
fun KeyboardPart.helpBalanceKey(): String = when (this) {
    KeyboardPart.SongOverall -> "LSKey_Msg_Help_Balance_SongAll"

    KeyboardPart.StyleOverall -> "LSKey_Msg_Help_Balance_StyleAll"

    KeyboardPart.KeyboardMain -> "LSKey_Msg_Help_Balance_Main"
    KeyboardPart.KeyboardLayer -> "LSKey_Msg_Help_Balance_Layer"
    KeyboardPart.KeyboardLeft -> "LSKey_Msg_Help_Balance_Left"
    KeyboardPart.Mic -> "LSKey_Msg_Help_Balance_Mic"
    KeyboardPart.AuxIn -> "LSKey_Msg_Help_Balance_AuxIn"
    else -> throw AssertionError("localizeKey への変換に対応していない part です。") // 対応しないパート
}

/**
 * パートに対応する setPan アクションを返します。
 */
fun KeyboardPart.getPanAction(): ActionType = when (this) {
    // Mic and AuxIn have no branch here and reach the throwing else, although getVolumeAction maps
    // both of them.
    KeyboardPart.SongOverall -> ActionType.SetPartPanSongOverall
    KeyboardPart.SongCh01 -> ActionType.SetPartPanSongCh1
    KeyboardPart.SongCh02 -> ActionType.SetPartPanSongCh2
    KeyboardPart.SongCh03 -> ActionType.SetPartPanSongCh3
    KeyboardPart.SongCh04 -> ActionType.SetPartPanSongCh4
    KeyboardPart.SongCh05 -> ActionType.SetPartPanSongCh5
    KeyboardPart.SongCh06 -> ActionType.SetPartPanSongCh6
    KeyboardPart.SongCh07 -> ActionType.SetPartPanSongCh7
    KeyboardPart.SongCh08 -> ActionType.SetPartPanSongCh8
    KeyboardPart.SongCh09 -> ActionType.SetPartPanSongCh9
    KeyboardPart.SongCh10 -> ActionType.SetPartPanSongCh10
    KeyboardPart.SongCh11 -> ActionType.SetPartPanSongCh11
    KeyboardPart.SongCh12 -> ActionType.SetPartPanSongCh12
    KeyboardPart.SongCh13 -> ActionType.SetPartPanSongCh13
    KeyboardPart.SongCh14 -> ActionType.SetPartPanSongCh14
    KeyboardPart.SongCh15 -> ActionType.SetPartPanSongCh15
    KeyboardPart.SongCh16 -> ActionType.SetPartPanSongCh16
    KeyboardPart.StyleOverall -> ActionType.SetPartPanStyleOverall
    KeyboardPart.StyleRhythm1 -> ActionType.SetPartPanStyleRhythm1
    KeyboardPart.StyleRhythm2 -> ActionType.SetPartPanStyleRhythm2
    KeyboardPart.StyleBass -> ActionType.SetPartPanStyleBass
    KeyboardPart.StyleChord1 -> ActionType.SetPartPanStyleChord1
    KeyboardPart.StyleChord2 -> ActionType.SetPartPanStyleChord2
    KeyboardPart.StylePad -> ActionType.SetPartPanStylePad
    KeyboardPart.StylePhrase1 -> ActionType.SetPartPanStylePhrase1
    KeyboardPart.StylePhrase2 -> ActionType.SetPartPanStylePhrase2
    KeyboardPart.KeyboardMain -> ActionType.SetPartPanKeyboardMain
    KeyboardPart.KeyboardLayer -> ActionType.SetPartPanKeyboardLayer
    KeyboardPart.KeyboardLeft -> ActionType.SetPartPanKeyboardLeft
    else -> throw AssertionError("setPanAction への変換に対応していない part です。") // 対応しないパート
}

/**
 * パートに対応する setReverbDepth アクションを返します。
 */
fun KeyboardPart.getReverbDepthAction(): ActionType = when (this) {
    // Same part set as getPanAction, so Mic and AuxIn throw here too. The channel number drops its
    // leading zero: SongCh09 gives SetPartReverbDepthSongCh9.
    KeyboardPart.SongOverall -> ActionType.SetPartReverbDepthSongOverall
    KeyboardPart.SongCh01 -> ActionType.SetPartReverbDepthSongCh1
    KeyboardPart.SongCh02 -> ActionType.SetPartReverbDepthSongCh2
    KeyboardPart.SongCh03 -> ActionType.SetPartReverbDepthSongCh3
    KeyboardPart.SongCh04 -> ActionType.SetPartReverbDepthSongCh4
    KeyboardPart.SongCh05 -> ActionType.SetPartReverbDepthSongCh5
    KeyboardPart.SongCh06 -> ActionType.SetPartReverbDepthSongCh6
    KeyboardPart.SongCh07 -> ActionType.SetPartReverbDepthSongCh7
    KeyboardPart.SongCh08 -> ActionType.SetPartReverbDepthSongCh8
    KeyboardPart.SongCh09 -> ActionType.SetPartReverbDepthSongCh9
    KeyboardPart.SongCh10 -> ActionType.SetPartReverbDepthSongCh10
    KeyboardPart.SongCh11 -> ActionType.SetPartReverbDepthSongCh11
    KeyboardPart.SongCh12 -> ActionType.SetPartReverbDepthSongCh12
    KeyboardPart.SongCh13 -> ActionType.SetPartReverbDepthSongCh13
    KeyboardPart.SongCh14 -> ActionType.SetPartReverbDepthSongCh14
    KeyboardPart.SongCh15 -> ActionType.SetPartReverbDepthSongCh15
    KeyboardPart.SongCh16 -> ActionType.SetPartReverbDepthSongCh16
    KeyboardPart.StyleOverall -> ActionType.SetPartReverbDepthStyleOverall
    KeyboardPart.StyleRhythm1 -> ActionType.SetPartReverbDepthStyleRhythm1
    KeyboardPart.StyleRhythm2 -> ActionType.SetPartReverbDepthStyleRhythm2
    KeyboardPart.StyleBass -> ActionType.SetPartReverbDepthStyleBass
    KeyboardPart.StyleChord1 -> ActionType.SetPartReverbDepthStyleChord1
    KeyboardPart.StyleChord2 -> ActionType.SetPartReverbDepthStyleChord2
    KeyboardPart.StylePad -> ActionType.SetPartReverbDepthStylePad
    KeyboardPart.StylePhrase1 -> ActionType.SetPartReverbDepthStylePhrase1
    KeyboardPart.StylePhrase2 -> ActionType.SetPartReverbDepthStylePhrase2
    KeyboardPart.KeyboardMain -> ActionType.SetPartReverbDepthKeyboardMain
    KeyboardPart.KeyboardLayer -> ActionType.SetPartReverbDepthKeyboardLayer
    KeyboardPart.KeyboardLeft -> ActionType.SetPartReverbDepthKeyboardLeft
    else -> throw AssertionError("setReverbDepthAction への変換に対応していない part です。") // 対応しないパート
}

/**
 * パートに対応する setVolume アクションを返します。
 */
fun KeyboardPart.getVolumeAction(): ActionType = when (this) {
    // The widest action lookup: it adds Mic and AuxIn to the getPanAction set. Mic maps to
    // SetMicVolume, which is not one of the SetPartVolume values, while AuxIn keeps the
    // SetPartVolume naming.
    KeyboardPart.SongOverall -> ActionType.SetPartVolumeSongOverall
    KeyboardPart.SongCh01 -> ActionType.SetPartVolumeSongCh1
    KeyboardPart.SongCh02 -> ActionType.SetPartVolumeSongCh2
    KeyboardPart.SongCh03 -> ActionType.SetPartVolumeSongCh3
    KeyboardPart.SongCh04 -> ActionType.SetPartVolumeSongCh4
    KeyboardPart.SongCh05 -> ActionType.SetPartVolumeSongCh5
    KeyboardPart.SongCh06 -> ActionType.SetPartVolumeSongCh6
    KeyboardPart.SongCh07 -> ActionType.SetPartVolumeSongCh7
    KeyboardPart.SongCh08 -> ActionType.SetPartVolumeSongCh8
    KeyboardPart.SongCh09 -> ActionType.SetPartVolumeSongCh9
    KeyboardPart.SongCh10 -> ActionType.SetPartVolumeSongCh10
    KeyboardPart.SongCh11 -> ActionType.SetPartVolumeSongCh11
    KeyboardPart.SongCh12 -> ActionType.SetPartVolumeSongCh12
    KeyboardPart.SongCh13 -> ActionType.SetPartVolumeSongCh13
    KeyboardPart.SongCh14 -> ActionType.SetPartVolumeSongCh14
    KeyboardPart.SongCh15 -> ActionType.SetPartVolumeSongCh15
    KeyboardPart.SongCh16 -> ActionType.SetPartVolumeSongCh16
    KeyboardPart.StyleOverall -> ActionType.SetPartVolumeStyleOverall
    KeyboardPart.StyleRhythm1 -> ActionType.SetPartVolumeStyleRhythm1
    KeyboardPart.StyleRhythm2 -> ActionType.SetPartVolumeStyleRhythm2
    KeyboardPart.StyleBass -> ActionType.SetPartVolumeStyleBass
    KeyboardPart.StyleChord1 -> ActionType.SetPartVolumeStyleChord1
    KeyboardPart.StyleChord2 -> ActionType.SetPartVolumeStyleChord2
    KeyboardPart.StylePad -> ActionType.SetPartVolumeStylePad
    KeyboardPart.StylePhrase1 -> ActionType.SetPartVolumeStylePhrase1
    KeyboardPart.StylePhrase2 -> ActionType.SetPartVolumeStylePhrase2
    KeyboardPart.KeyboardMain -> ActionType.SetPartVolumeKeyboardMain
    KeyboardPart.KeyboardLayer -> ActionType.SetPartVolumeKeyboardLayer
    KeyboardPart.KeyboardLeft -> ActionType.SetPartVolumeKeyboardLeft
    KeyboardPart.Mic -> ActionType.SetMicVolume
    KeyboardPart.AuxIn -> ActionType.SetPartVolumeAuxIn
    else -> throw AssertionError("setVolumeAction への変換に対応していない part です。") // 対応しないパート
}

/**
 * The same lookups for callers that hand the part in as an argument.
 */
object PartLocalizer {
    @JvmStatic
    fun localizeKey(part: KeyboardPart): String = part.localizeKey()

    /**
     * Throws for Mic and AuxIn, like the extension it forwards to.
     */
    @JvmStatic
    fun getPanAction(part: KeyboardPart): ActionType = part.getPanAction()

    /**
     * Same part set as getPanAction, so Mic and AuxIn throw here as well.
     */
    @JvmStatic
    fun getReverbDepthAction(part: KeyboardPart): ActionType = part.getReverbDepthAction()

    /**
     * Accepts Mic and AuxIn, unlike the pan and reverb forwarders above. localizeName and
     * helpBalanceKey have no member here; their argument form is the top-level functions below.
     */
    @JvmStatic
    fun getVolumeAction(part: KeyboardPart): ActionType = part.getVolumeAction()
}

// settings: a part's name key, volume action type and balance help key in the call form the balance
// screen uses (BalanceMainPresenter)
@JvmName("localizeNameOf")
fun localizeName(part: KeyboardPart): String = part.localizeName()
@JvmName("volumeActionOf")
fun getVolumeAction(part: KeyboardPart): ActionType = part.getVolumeAction()
/**
 * Throws for every song channel and individual style part, like localizeName.
 */
@JvmName("helpBalanceKeyOf")
fun helpBalanceKey(part: KeyboardPart): String = part.helpBalanceKey()
