package app.permission

import app.audio.PresetMidiSongId
import app.song.PresetMIDISong
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

/** The preset MIDI songs of the instrument models, with the favourite flags the app keeps. */
interface PresetMIDIRepo {
    fun getAll(): Single<List<PresetMIDISong>>

    fun getByMajorCategory(majorCategory: PresetMIDISongMajorCategory): Single<List<PresetMIDISong>>

    fun getByMinorCategory(
        majorCategory: PresetMIDISongMajorCategory,
        minorCategory: PresetMIDISongMinorCategory
    ): Single<List<PresetMIDISong>>

    /** The songs whose title holds the search text. */
    fun search(searchText: String): Single<List<PresetMIDISong>>

    fun findSong(id: PresetMidiSongId): Single<PresetMIDISong>

    /** The song stored on the instrument under this (English) path, if any (empty when none). */
    fun findSong(path: String): Single<Optional<PresetMIDISong>>

    /** The song stored on the instrument under this Japanese path, if any (empty when none). */
    fun findJapaneseSong(path: String): Single<Optional<PresetMIDISong>>

    fun setFavorite(id: PresetMidiSongId, favorite: Boolean): Completable
}
