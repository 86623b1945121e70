/*
 * Converts a stored note number to NoteName2, and gives each note its scale-tune text key.
 * findTuneNoteById throws on a number fromValue does not recognise, because of the non-null
 * assertion. toTuneNoteValue returns the value property.
 */
package app.mapping

import app.settings7.NoteName2

/** 値から NoteName2 を取得
 * @param id TypeのID値
 * @return 対応する NoteName2
 */
fun NoteName2.Companion.findTuneNoteById(id: Long): NoteName2 =
  NoteName2.fromValue(id)!!

/**
 * NoteName2 をキーに変換
 * @return キー値
 */
fun NoteName2.toTuneNoteKey(): String = when(this) {
  // Twelve notes, one per semitone from A-flat up to G, each with its own key. There is no else
  // branch, so a new entry must be added here to compile.
  NoteName2.NoteAFlat -> "LSKey_UI_ScaleTuneBass_Note_A_Flat"
  NoteName2.NoteA -> "LSKey_UI_ScaleTuneBass_Note_A"
  NoteName2.NoteBFlat -> "LSKey_UI_ScaleTuneBass_Note_B_Flat"
  NoteName2.NoteB -> "LSKey_UI_ScaleTuneBass_Note_B"
  NoteName2.NoteC -> "LSKey_UI_ScaleTuneBass_Note_C"
  NoteName2.NoteCSharp -> "LSKey_UI_ScaleTuneBass_Note_C_Sharp"
  NoteName2.NoteD -> "LSKey_UI_ScaleTuneBass_Note_D"
  NoteName2.NoteEFlat -> "LSKey_UI_ScaleTuneBass_Note_E_Flat"
  NoteName2.NoteE -> "LSKey_UI_ScaleTuneBass_Note_E"
  NoteName2.NoteF -> "LSKey_UI_ScaleTuneBass_Note_F"
  NoteName2.NoteFSharp -> "LSKey_UI_ScaleTuneBass_Note_F_Sharp"
  NoteName2.NoteG -> "LSKey_UI_ScaleTuneBass_Note_G"
}

/**
 * NoteName2 をValueに変換（Typeから数値を取得）
 * @return Value値
 */
fun NoteName2.toTuneNoteValue(): Long = this.value
