/*
 * Declares updating the song list for one major category, as a Completable.
 */
package app.playback

import app.song.PresetMIDISongMajorCategory
import io.reactivex.Completable

interface PresetMidiSongService {
    fun updateSongList(majorCategory: PresetMIDISongMajorCategory): Completable
}
