/*
 * Converts a stored auto power-off number to AutoOffTime, and an AutoOffTime to its display text
 * key or back to a number. findAutoPowerOff throws if fromValue finds no match, because of the
 * non-null assertion. toAutoPowerOffValue reads the value property.
 */
package app.mapping

import app.settings7.AutoOffTime

/**
 * 変換：自動電源オフTypeの値 -> AutoOffTime
 * @param autoPowerOffType 自動電源Typeの値
 * @return 自動電源オフのType
 */
fun AutoOffTime.Companion.findAutoPowerOff(autoPowerOffType: Long): AutoOffTime =
  AutoOffTime.fromValue(autoPowerOffType)!!
/**
 * 変換：自動電源オフのタイプ -> テキストのキー
 * @return 自動電源オフ、表示テキストのキー
 */
fun AutoOffTime.toAutoPowerOffKey(): String {
  // There is no else branch, so a new AutoOffTime entry will not compile until it gets a key here.
  return when(this) {
    AutoOffTime.Off -> "LSKey_UI_AutoPowerOff_Off"
    AutoOffTime._5min -> "LSKey_UI_AutoPowerOff_5min"
    AutoOffTime._10min -> "LSKey_UI_AutoPowerOff_10min"
    AutoOffTime._15min -> "LSKey_UI_AutoPowerOff_15min"
    AutoOffTime._30min -> "LSKey_UI_AutoPowerOff_30min"
    AutoOffTime._60min -> "LSKey_UI_AutoPowerOff_60min"
    AutoOffTime._120min -> "LSKey_UI_AutoPowerOff_120min"
  }
}

/**
 * 自動電源Typeから数値を取得（AutoOffTimeからTypeの数値を取得）
 * @return 自動電源Typeの値
 */
fun AutoOffTime.toAutoPowerOffValue(): Long = this.value
