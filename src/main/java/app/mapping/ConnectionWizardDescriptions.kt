/*
 * Turns a song item into a one-line display label: preset and demo songs show their title in the
 * current language, user imports show their formatted import time, and device audio shows title
 * and artist.
 */
package app.mapping

import app.song.SongItem
import app.state.AppState
import app.state.Language

fun SongItem.describe(
    appState: AppState
): String {
    val language = appState.utility.language.value as Language

    // The when has no else branch, so each SongItem subtype needs its own branch here; device
    // audio separates title and artist with three spaces.
    return when(this) {
        is SongItem.PresetMIDI -> song.getTitle(language)
        is SongItem.PresetPDF -> song.getTitle(language)
        is SongItem.DemoAudio -> song.getTitle(language)
        is SongItem.UserMIDI -> DateStampFormatter().formatTimestamp(song.importedDate)
        is SongItem.UserAudio -> DateStampFormatter().formatTimestamp(song.importedDate)
        is SongItem.DeviceAudio -> song.title+"   "+song.artist
        is SongItem.UserPDF -> DateStampFormatter().formatTimestamp(song.importedDate)
    }
}
