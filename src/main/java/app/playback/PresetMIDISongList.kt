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
