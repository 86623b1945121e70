package app.song

import android.net.Uri
import app.audio.UserMidiSongId
import java.util.Date

/**
 * title and isFavorite are vars, so changing either changes equals and hashCode.
 */
data class UserMIDISong(
        val id: UserMidiSongId,
        var title: String,
        val fileURL: Uri,
        val importedDate: Date,
        val isProtected: Boolean,
        var isFavorite: Boolean
) {

    fun toMusicItem(): SongItem {
        return SongItem.UserMIDI.of(this)
    }

    // The file and its protection under the names the user MIDI scan and preparation read them by
    val fileUri: Uri get() = fileURL
    val isLocked: Boolean get() = isProtected
    val songId: UserMidiSongId get() = id
}
