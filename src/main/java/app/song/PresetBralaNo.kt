package app.song

import android.net.Uri
import app.audio.PresetBralaNoId
import app.state.Language

/**
 * A preset PDF (BralaNo) song: its titles and category, the score PDF, the MIDI file that plays
 * along and the bar information that joins them, and whether it is a favourite.
 */
data class PresetBralaNo(
    val id: PresetBralaNoId,
    val titles: Map<Language, String>,
    val categoryID: String,
    val pdfURL: Uri,
    val smfURL: Uri,
    val barInfoJsonURL: Uri,
    var isFavorite: Boolean,
) {
    /** The title in this language, else the English one. */
    fun getTitle(language: Language): String = titles[language] ?: titles[Language.English]!!

    fun toSongModel(): SongItem = SongItem.PresetPDF.of(this)
}
