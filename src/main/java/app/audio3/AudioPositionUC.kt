package app.audio3

import android.net.Uri
import app.song.SongItem

/**
 * Only audio items have a URI, so MIDI and PDF items always give null.
 */
fun uriOf(item: SongItem): Uri? {
    return when(item) {
        is SongItem.DemoAudio -> item.song.fileURL
        is SongItem.UserAudio -> item.song.fileURL
        is SongItem.DeviceAudio -> item.song.copyToCache()
        is SongItem.PresetMIDI -> null
        is SongItem.UserMIDI -> null
        is SongItem.PresetPDF -> null
        is SongItem.UserPDF -> null
    }
}

/** The item's URI in the call form the song trim reads it by (SongTrimmer). */
@JvmName("uriOfItem")
fun SongItem.uriOf(): Uri? = uriOf(this)
