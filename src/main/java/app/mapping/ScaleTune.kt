/*
 * Converts a stored temperament number to Temperament, and gives each temperament a message key
 * and a type-name key. findScaleTuneById throws when findByValue finds nothing, because of the
 * non-null assertion. toScaleTuneValue returns the value property.
 */
package app.mapping

import app.settings7.Temperament

/** 値から Temperament を取得
 * @param id TypeのID値
 * @return 対応する Temperament
 */
fun Temperament.Finder.findScaleTuneById(id: Long): Temperament =
  findByValue(id)!!

/**
 * Temperament をメッセージのキーに変換
 * @return キー値
 */
fun Temperament.toScaleTuneMessageKey(): String = when(this) {
  Temperament.Equal -> "LSKey_Msg_ScaleTune_Equal"
  Temperament.PureMajor -> "LSKey_Msg_ScaleTune_PureMajor"
  Temperament.PureMiner -> "LSKey_Msg_ScaleTune_PureMinor"
  Temperament.Pythagorean -> "LSKey_Msg_ScaleTune_Pythagorean"
  Temperament.MeanTone -> "LSKey_Msg_ScaleTune_MeanTone"
  Temperament.Werckmeister -> "LSKey_Msg_ScaleTune_Werckmeister"
  Temperament.Kirnberger -> "LSKey_Msg_ScaleTune_Kirnberger"
  // Both Arabic variants share one message key. The type-name keys below keep them apart.
  Temperament.Arabic1,
  Temperament.Arabic2 -> "LSKey_Msg_ScaleTune_Arabic"
  // TypeEdited has no message key and yields an empty string.
  Temperament.TypeEdited -> ""
}

/**
 * Temperament をタイプ名のキーに変換
 * @return キー値
 */
fun Temperament.toScaleTuneTypeKey(): String = when(this) {
  Temperament.Equal -> "LSKey_UI_ScaleTuneType_Equal"
  Temperament.PureMajor -> "LSKey_UI_ScaleTuneType_Pure_Major"
  Temperament.PureMiner -> "LSKey_UI_ScaleTuneType_Pure_Miner"
  Temperament.Pythagorean -> "LSKey_UI_ScaleTuneType_Pythagorean"
  Temperament.MeanTone -> "LSKey_UI_ScaleTuneType_Mean_Tone"
  Temperament.Werckmeister -> "LSKey_UI_ScaleTuneType_Werckmeister"
  Temperament.Kirnberger -> "LSKey_UI_ScaleTuneType_Kirnberger"
  // Unlike the message keys, each Arabic variant gets its own type-name key.
  Temperament.Arabic1 -> "LSKey_UI_ScaleTuneType_Arabic1"
  Temperament.Arabic2 -> "LSKey_UI_ScaleTuneType_Arabic2"
  // TypeEdited again returns an empty string instead of a type name.
  Temperament.TypeEdited -> ""
}

/**
 * Temperament をValueに変換（Typeから数値を取得）
 * @return Value値
 */
fun Temperament.toScaleTuneValue(): Long = this.value
