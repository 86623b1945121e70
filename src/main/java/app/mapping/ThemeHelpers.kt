@file:JvmName("ThemeHelpers")

package app.mapping

import app.settings7.TonePreset

/**
 * Throws if no preset has this value, so pass only known ids.
 */
fun TonePreset.Companion.findTheme(value: Long): TonePreset =
    TonePreset.fromValue(value)!!

fun TonePreset.themeToStringKey(): String = when (this) {
    TonePreset.Flat -> "LSKey_UI_Flatt"
    TonePreset.Bright -> "LSKey_UI_Bright"
    TonePreset.Mild -> "LSKey_UI_Mellow"
    TonePreset.User -> "LSKey_UI_User"
}

fun TonePreset.getThemeId(): Long = value

// settings: the label key in the call form the sound menu reads it by, from the master EQ type's EnumValue (SoundMenuItems)
fun themeToStringKey(preset: Enum<*>): String = (preset as TonePreset).themeToStringKey()
