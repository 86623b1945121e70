package app.song

import android.net.Uri
import app.audio.UserBralaNoId
import app.util.decodedPath
import app.util.removeExtension
import java.util.Date

/**
 * A PDF (BralaNo) song the user imported: the PDF, when it was imported, whether it is a
 * favourite, and the bar information and MIDI file made for it, once there are any.
 */
data class UserBralaNo(
    val songId: UserBralaNoId,
    val pdfUri: Uri,
    val importedDate: Date,
    var isFavorite: Boolean,
    val barInfoJsonUri: Uri?,
    val smfUri: Uri?,
) {
    /** The title is the PDF's file name without its extension. */
    fun getTitle(): String = pdfUri.removeExtension().decodedPath

    fun toBarInfo(): SongItem = SongItem.UserPDF.of(this)

    // The id, the file and the song item under the names the user song edit uses
    val id: UserBralaNoId get() = songId
    val fileUri: Uri get() = pdfUri
    val asSong: SongItem get() = toBarInfo()
}
