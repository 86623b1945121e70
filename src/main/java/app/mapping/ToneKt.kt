@file:JvmName("ToneKt")

package app.mapping

import app.settings7.ColorTone

fun ColorTone.Companion.toTone(value: Long): ColorTone = ColorTone.fromValue(value)!!

val ColorTone.toneName: String
get() = when (this) {
        // The three Mellow and three Bright levels share one label; toneSuffix supplies the level
        // digit.
        ColorTone.Mellow1 -> "LSKey_UI_Mellow"
        ColorTone.Mellow2 -> "LSKey_UI_Mellow"
        ColorTone.Mellow3 -> "LSKey_UI_Mellow"
        ColorTone.Normal -> "LSKey_UI_Normal"
        ColorTone.Bright1 -> "LSKey_UI_Bright"
        ColorTone.Bright2 -> "LSKey_UI_Bright"
        ColorTone.Bright3 -> "LSKey_UI_Bright"
        ColorTone.User -> "LSKey_UI_User"
    }

val ColorTone.toneSuffix: String
get() = when (this) {
        ColorTone.Mellow1 -> "1"
        ColorTone.Mellow2 -> "2"
        ColorTone.Mellow3 -> "3"
        // Empty for the tones that have only one level.
        ColorTone.Normal -> ""
        ColorTone.Bright1 -> "1"
        ColorTone.Bright2 -> "2"
        ColorTone.Bright3 -> "3"
        ColorTone.User -> ""
    }

val ColorTone.toneCode: Long get() = value

// settings: the label key and the level digit in the call form the sound menu reads them by, from
// the brilliance's EnumValue (SoundMenuItems)
fun toneName(tone: Enum<*>): String = (tone as ColorTone).toneName
fun toneSuffix(tone: Enum<*>): String = (tone as ColorTone).toneSuffix
