/*
 * Maps each PanelType to a menu icon key and to a label localization key. Both are exhaustive
 * when-expressions, so a new PanelType fails to compile until it is added to each of them. Empty
 * and LargeEmpty share the help-off icon.
 */
package app.mapping

import images.ImageKey
import app.entity.PanelType

fun PanelType.toPanel(): ImageKey = when (this) {
    PanelType.Piano -> ImageKey.IconMenuPianoroom
    PanelType.Song -> ImageKey.IconMenuSong
    PanelType.Voice -> ImageKey.IconMenuVoice
    PanelType.Style -> ImageKey.IconMenuStyle
    PanelType.Manual -> ImageKey.IconMenuManual
    PanelType.Demo -> ImageKey.IconMenuDemo
    PanelType.Transpose -> ImageKey.IconUtilityMainMenuTranspose
    // Instrument uses the connection icon, and its label below uses the Connection key to match.
    PanelType.Instrument -> ImageKey.IconMenuConnection
    PanelType.Utility -> ImageKey.IconMenuUtility
    PanelType.PianoReset -> ImageKey.IconMenuPianoreset
    PanelType.Developer -> ImageKey.IconDemoSetting
    PanelType.Empty -> ImageKey.IconHelpOff
    PanelType.LargeEmpty -> ImageKey.IconHelpOff
}

fun PanelType.toLabelKey(): String = when (this) {
    PanelType.Piano -> "LSKey_UI_Piano"
    PanelType.Song -> "LSKey_UI_Song"
    PanelType.Voice -> "LSKey_UI_Voice"
    PanelType.Style -> "LSKey_UI_Style"
    PanelType.Manual -> "LSKey_UI_Manual"
    PanelType.Demo -> "LSKey_UI_Demo"
    PanelType.Transpose -> "LSKey_UI_Transpose"
    PanelType.Instrument -> "LSKey_UI_Connection"
    PanelType.Utility -> "LSKey_UI_Utility"
    // PianoReset reads the PianoSetting key, not a PianoReset one.
    PanelType.PianoReset -> "LSKey_UI_PianoSetting"
    // These three types return an empty string instead of a key.
    PanelType.Developer,
    PanelType.Empty,
    PanelType.LargeEmpty,
    -> ""
}
