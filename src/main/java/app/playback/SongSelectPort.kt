/*
 * Declares sending a preset MIDI song's selection, with a separate call for sync.
 */
package app.playback

import app.song.PresetMIDISong
import io.reactivex.Completable

interface SongSelectPort {
    fun sendSongSelect(song: PresetMIDISong): Completable

    fun sendSongSelectForSync(song: PresetMIDISong): Completable
}
