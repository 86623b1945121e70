/*
 * Declares formatting a preset MIDI song's title for a given language.
 */
package app.playback

import app.settings7.Language
import app.song.PresetMIDISong

interface PresetMidiPathProvider {
    fun formatTitle(song: PresetMIDISong, language: Language): String
}
