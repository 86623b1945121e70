@file:JvmName("NumberParser")

package app.mapping

import ca.DeviceAudioSongID as DeviceAudioSongId

/**
 * Throws NumberFormatException on an empty, non-digit or over-range suffix; never yields null.
 */
fun DeviceAudioSongId.parseULong(): ULong? = idSuffix.toULong()

// settings: parseULong in the call form the balance screen's artwork lookup uses (BalanceMainPresenter)
@JvmName("parseULongOf")
fun parseULong(id: DeviceAudioSongId): ULong? = id.parseULong()
