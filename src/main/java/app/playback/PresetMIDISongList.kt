package app.playback

import app.settings7.Region
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import app.song.SongItem as Song
import io.reactivex.Single

interface PresetMIDISongList {
    fun getPresetMidis(region: Region): Single<List<Song.PresetMIDI>>

    fun getPresetMidisByCategory(majorCategory: PresetMIDISongMajorCategory, region: Region ): Single<List<Song.PresetMIDI>>

    fun searchPresetMidis(searchText: String, region: Region ): Single<List<Song.PresetMIDI>>

    fun getPresetMidisByMinorCategory(majorCategory: PresetMIDISongMajorCategory, minorCategory: PresetMIDISongMinorCategory, region: Region ): Single<List<Song.PresetMIDI>>
}

// The region's preset songs of a major category, or of its minor category, under the names the preset MIDI song
// list and its minor category change load them by (PresetMidiSongRepo, ChangePresetMIDISongMinorCategoryUCImpl)
fun PresetMIDISongList.loadSongsByMajor(majorCategory: PresetMIDISongMajorCategory, region: Region): Single<List<Song.PresetMIDI>> =
    getPresetMidisByCategory(majorCategory, region)

fun PresetMIDISongList.loadSongsByMinor(majorCategory: PresetMIDISongMajorCategory, minorCategory: PresetMIDISongMinorCategory, region: Region): Single<List<Song.PresetMIDI>> =
    getPresetMidisByMinorCategory(majorCategory, minorCategory, region)

fun PresetMIDISongList.loadSongs(majorCategory: PresetMIDISongMajorCategory, minorCategory: PresetMIDISongMinorCategory, region: Region): Single<List<Song.PresetMIDI>> =
    getPresetMidisByMinorCategory(majorCategory, minorCategory, region)
