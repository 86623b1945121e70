package app.mapping

import app.song.ArrangementType

/** インデックスから ArrangementType を取得
 * @param id TypeのID値
 * @return 対応する ArrangementType
 */
fun ArrangementType.Companion.findAudioBackingById(id: Long): ArrangementType =
  ArrangementType.fromOrdinal(id)!!

/**
 * ArrangementType をキーに変換
 * @return キー値
 */
fun ArrangementType.toAudioBackingKey(): String = when(this) {
  // The suffixes differ from the enum names: Original maps to the Audio key and Arrange to the
  // Style key. findAudioBackingById throws when the ordinal has no value.
  ArrangementType.Original -> "LSKey_UI_Song_Setting_Audio_Backing_Audio"
  ArrangementType.Arrange -> "LSKey_UI_Song_Setting_Audio_Backing_Style"
}

/**
 * ArrangementType をOrdinalに変換（Typeから数値を取得）
 * @return Ordinal値
 */
fun ArrangementType.toAudioBackingOrdinal(): Long = ordinal.toLong()
