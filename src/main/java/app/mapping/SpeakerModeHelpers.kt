@file:JvmName("SpeakerModeHelpers")

package app.mapping

import app.settings7.SwitchMode

/**
 * Throws when the value matches no mode, so pass only known ids.
 */
fun SwitchMode.Finder.findSpeakerMode(value: Long): SwitchMode =
    SwitchMode.fromValue(value)!!

fun SwitchMode.toLabelKey(): String = when (this) {
    SwitchMode.HPSwitch -> "LSKey_UI_SpeakerMode_HP_Switch"
    SwitchMode.On -> "LSKey_UI_SpeakerMode_On"
    SwitchMode.Off -> "LSKey_UI_SpeakerMode_Off"
}

fun SwitchMode.getSpeakerModeId(): Long = value

// settings: the label key in the call form the sound menu reads it by, from the speaker mode's EnumValue (SoundMenuItems)
fun toLabelKey(mode: Enum<*>): String = (mode as SwitchMode).toLabelKey()
