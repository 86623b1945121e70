package app.mapping

import app.dialog.TextFormatter
import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.Key

/**
 * 変換：Key -> String
 * @param localize ローカライズサブシステム
 * @return キーにあった文字列
 */
fun Key.toKeyName(appState: AppState, localize: TextFormatter): String {
  // The names are fixed strings, and neither appState nor localize is read. A new Key value needs
  // its own row, since there is no else branch.
  return when (this) {
    Key.CMajor -> "C"           // Cメジャー
    Key.CMinor -> "Cm"          // Cマイナー
    Key.DfMajor -> "Db"         // Dbメジャー
    Key.CsMinor -> "C#m"        // C#マイナー
    Key.DMajor -> "D"           // Dメジャー
    Key.DMinor -> "Dm"          // Dマイナー
    Key.EfMajor -> "Eb"         // Ebメジャー
    Key.DsMinor -> "D#m"        // D#マイナー
    Key.EMajor -> "E"           // Eメジャー
    Key.EMinor -> "Em"          // Eマイナー
    Key.FMajor -> "F"           // Fメジャー
    Key.FMinor -> "Fm"          // Fマイナー
    // FsMajor/GfMajor and DsMinor/EfMinor are separate enharmonic values, and each keeps its own
    // spelling (F# vs Gb, D#m vs Ebm).
    Key.FsMajor -> "F#"         // F#メジャー
    Key.EfMinor -> "Ebm"        // Ebマイナー
    Key.GfMajor -> "Gb"         // Gbメジャー
    Key.FsMinor -> "F#m"        // F#マイナー
    Key.GMajor -> "G"           // Gメジャー
    Key.GMinor -> "Gm"          // Gマイナー
    Key.AfMajor -> "Ab"         // Abメジャー
    Key.GsMinor -> "G#m"        // G#マイナー
    Key.AMajor -> "A"           // Aメジャー
    Key.AMinor -> "Am"          // Aマイナー
    Key.BfMajor -> "Bb"         // Bbメジャー
    Key.BfMinor -> "Bbm"        // Bbマイナー
    Key.BMajor -> "B"           // Bメジャー
    Key.BMinor -> "Bm"          // Bマイナー
  }
}
