/*
 * Maps the three audio song items to their style backing play session modes; any other SongItem
 * yields null.
 */
package app.style2

import app.song.SessionMode
import app.song.SongItem

fun SongItem.toBackingPlay(): SessionMode? {
    return when (this) {
        is SongItem.DemoAudio -> SessionMode.AudioDemoStyleBackingPlay
        is SongItem.DeviceAudio -> SessionMode.DeviceAudioStyleBackingPlay
        is SongItem.UserAudio -> SessionMode.UserAudioStyleBackingPlay
        else -> null
    }
}
