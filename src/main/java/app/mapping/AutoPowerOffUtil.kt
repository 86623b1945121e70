/*
 * Extensions on SleepTimer that convert to and from its Long code and give each timer a label for
 * the auto power-off setting.
 */
package app.mapping

import app.dialog.TextFormatter
import app.state.AppState as ImmutableState
import app.demo4.SleepTimer

/**
 * Throws NullPointerException through !! when fromCode finds no timer for the value.
 */
fun SleepTimer.Companion.findByValue(value: Long): SleepTimer = fromCode(value)!!

val SleepTimer.longValue: Long
    get() = code

/** 自動パワーオフの表示ラベルを返す。 */
fun SleepTimer.autoPowerOffLabel(localize: TextFormatter, state: ImmutableState): String = when (this) {
    SleepTimer.Off -> localize("LSKey_UI_OFF", state)
    SleepTimer.Min5 -> localize("LSKey_UI_AutoPowerOff_5min", state)
    SleepTimer.Min10 -> localize("LSKey_UI_AutoPowerOff_10min", state)
    SleepTimer.Min15 -> localize("LSKey_UI_AutoPowerOff_15min", state)
    // The two debug entries return fixed Japanese text and never call localize, so they show the
    // same in every language.
    SleepTimer.Sec30 -> "30秒（デバッグ用）"
    SleepTimer.Min1 -> "1分（デバッグ用）"
}
