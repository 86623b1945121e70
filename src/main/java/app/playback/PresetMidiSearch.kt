/*
 * Looks up preset MIDI songs from the repository by all, major category, minor category or search
 * text, and narrows each result to the given region. Every query follows the same pipeline:
 * repository Single, region filter on the raw repository items, then conversion to
 * Song.PresetMIDI, so repository errors pass through untouched and an empty result stays an empty
 * list.
 */
package app.playback

import app.di.InjectorHolder
import app.midi2.RegionFilter
import app.permission.PresetMIDIRepo
import app.settings7.Region
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import app.song.SongItem as Song
import io.reactivex.Single

class PresetMidiSearch(
  private val presetMIDIRepo: PresetMIDIRepo = InjectorHolder.injector.presetMIDIRepo()
) : PresetMIDISongList {

  override fun getPresetMidis(region: Region): Single<List<Song.PresetMIDI>> {
    return presetMIDIRepo
      .getAll()
      .map { items -> RegionFilter.filterByRegion(items, region) }
      .map { items -> items.map { Song.PresetMIDI.of(it) } }
  }

  override fun getPresetMidisByCategory(
    majorCategory: PresetMIDISongMajorCategory,
    region: Region
  ): Single<List<Song.PresetMIDI>> {
    return presetMIDIRepo
      .getByMajorCategory(majorCategory)
      .map { items -> RegionFilter.filterByRegion(items, region) }
      .map { items -> items.map { Song.PresetMIDI.of(it) } }
  }

  override fun searchPresetMidis(
    searchText: String,
    region: Region
  ): Single<List<Song.PresetMIDI>> {
    // Region filtering happens after the text search, so a match outside the region is dropped
    // rather than returned.
    return presetMIDIRepo
      .search(searchText)
      .map { items -> RegionFilter.filterByRegion(items, region) }
      .map { items -> items.map { Song.PresetMIDI.of(it) } }
  }

  override fun getPresetMidisByMinorCategory(
    majorCategory: PresetMIDISongMajorCategory,
    minorCategory: PresetMIDISongMinorCategory,
    region: Region
  ): Single<List<Song.PresetMIDI>> {
    return presetMIDIRepo
      .getByMinorCategory(majorCategory, minorCategory)
      .map { items -> RegionFilter.filterByRegion(items, region) }
      .map { items -> items.map { Song.PresetMIDI.of(it) } }
  }
}
