package app.mapping

import app.song.SongItem
import app.state.AppState

/**
 * Presets show a localized name, user MIDI, audio and PDF items show a formatted timestamp, and
 * device audio shows title and artist separated by three spaces.
 */
fun SongItem.describe(
    appState: AppState
): String {
    val language = appState.utility.language.value

    return when(this) {
        is SongItem.PresetMIDI -> song.localizedName(language)
        is SongItem.PresetPDF -> song.localizedName(language)
        is SongItem.DemoAudio -> song.localizedName(language)
        is SongItem.UserMIDI -> DateStampFormatter().formatTimestamp(song.timestamp)
        is SongItem.UserAudio -> DateStampFormatter().formatTimestamp(song.timestamp)
        is SongItem.DeviceAudio -> song.title+"   "+song.artist
        is SongItem.UserPDF -> DateStampFormatter().formatTimestamp(song.timestamp)
    }
}
