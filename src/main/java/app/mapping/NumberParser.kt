@file:JvmName("NumberParser")

package app.mapping

import app.audio.DeviceAudioSongId

/**
 * Throws NumberFormatException on an empty, non-digit or over-range suffix; never yields null.
 */
fun DeviceAudioSongId.parseULong(): ULong? = idSuffix.toULong()
