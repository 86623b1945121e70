package app.mapping

import app.ralrerix.LampTiming

/** インデックスから LampTiming を取得
 * @param index TypeのIndex値
 * @return 対応する LampTiming
 */
fun LampTiming.Factory.findTypeById(index: Long): LampTiming =
  LampTiming(index)!!

/**
 * LampTiming をIndexに変換（Typeから数値を取得）
 * @return Index値
 */
fun LampTiming.toOrdinal(): Long = this.ordinal.toLong()
