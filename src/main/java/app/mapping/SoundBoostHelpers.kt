/*
 * Converts AudioEffectType to and from its Long value and picks its label from the spec's
 * type1ConversionMode. In OffAndType1To2, Off, Type1 and Type2 get localized names and Type3 gets
 * none. In OffAndType1To3, only Off is localized and the types show as digits. With No, every
 * label is empty.
 */
@file:JvmName("SoundBoostHelpers")

package app.mapping

import app.dialog.TextFormatter
import app.settings7.AudioEffectType
import app.settings7.Type1ConversionMode
import app.state.AppState

/**
 * If fromValue returns null, the !! makes this throw a NullPointerException.
 */
fun AudioEffectType.Companion.findSoundBoost(value: Long): AudioEffectType =
    AudioEffectType.fromValue(value)!!

fun AudioEffectType.getSoundBoostId(): Long = value

fun AudioEffectType.soundBoostLabel(
    localize: TextFormatter,
    state: AppState,
): String =
    when (state.spec.type1ConversionMode) {
        Type1ConversionMode.OffAndType1To2 ->
            when (this) {
                AudioEffectType.Off -> localize("LSKey_UI_Off", state)
                AudioEffectType.Type1 -> localize("LSKey_UI_SoundBoost_Type1", state)
                AudioEffectType.Type2 -> localize("LSKey_UI_SoundBoost_Type2", state)
                AudioEffectType.Type3 -> ""
            }

        Type1ConversionMode.OffAndType1To3 ->
            when (this) {
                AudioEffectType.Off -> localize("LSKey_UI_Off", state)
                AudioEffectType.Type1 -> "1"
                AudioEffectType.Type2 -> "2"
                AudioEffectType.Type3 -> "3"
            }

        Type1ConversionMode.No -> ""
    }
