package app.song

import app.audio.PresetMidiSongId
import app.state.Language

/**
 * A preset MIDI song of the instrument: its titles, its major and minor category, where the
 * instrument keeps it (English and Japanese paths), the regions it is offered in and whether it is
 * a favourite.
 */
data class PresetMIDISong(
    val id: PresetMidiSongId,
    val titles: Map<Language, String>,
    val majorCategoryID: String,
    val minorCategoryID: String,
    val instrumentPathEN: String,
    val instrumentPathJP: String,
    val availableRegion: RegionAvailability,
    var isFavorite: Boolean,
) {
    /** The title in this language, else the English one. */
    fun getTitle(language: Language): String = titles[language] ?: titles[Language.English]!!

    fun toSongModel(): SongItem = SongItem.PresetMIDI.of(this)
}
