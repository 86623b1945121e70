/*
 * Parses the ID's idSuffix as an unsigned Long; any failure reports a failed precondition and
 * yields 0.
 */
package app.repository

import ca.DeviceAudioSongID as DeviceAudioSongId
import app.util.Preconditions

fun DeviceAudioSongId.parseIdToLong(): Long {
    return try {
        this.idSuffix.toULong().toLong()
    } catch (e: Throwable) {
        Preconditions.require(
            false, "想定外@Repository"
        )
        return 0L
    }
}
