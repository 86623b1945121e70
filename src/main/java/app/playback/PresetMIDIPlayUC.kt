/*
 * Declares a Completable transition keyed by a preset MIDI song id.
 */
package app.playback

import app.audio.PresetMidiSongId
import io.reactivex.Completable

interface PresetMIDIPlayUC {
    fun transition(id: PresetMidiSongId): Completable
}
