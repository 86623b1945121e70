/*
 * Turns a Long into a SettingMode by ordinal position, and an out-of-range value throws an index
 * exception.
 */
package app.mapping

import app.layout.SettingMode

internal fun SettingMode.Companion.toSongPartType(value: Long): SettingMode =
        SettingMode.values()[value.toInt()]
