/*
 * Declares loading a preset MIDI song as a Uri, given the instrument's language.
 */
package app.playback

import android.net.Uri
import app.settings7.Language
import app.song.PresetMIDISong
import io.reactivex.Single

interface PresetMidiCacheSource {
    fun loadPresetMidi(song: PresetMIDISong, instrumentLanguage: Language): Single<Uri>
}
