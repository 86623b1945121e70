/*
 * Loads the preset song list for a major category and writes it, together with its minor-category
 * state, into the store. The minor categories available for the connected instrument's region and
 * type decide the route. With at least one, a minor category is chosen and its songs are loaded.
 * With none, songs are loaded for the whole major category and the minor-category state is
 * cleared. Either route also clears song selection.
 */
package app.playback

import app.di.InjectorHolder
import app.permission.ListFactory
import app.permission.PresetMIDIRepo
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import app.song.SongItem
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable
import io.reactivex.Single

class PresetMidiSongRepo(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val minorCategoryRepo: ListFactory<PresetMIDISongMajorCategory, PresetMIDISongMinorCategory> = InjectorHolder.injector.minorCategoryRepo(),
    private val presetMIDISongList: PresetMIDISongList = InjectorHolder.injector.presetMIDISongList(),
    private val presetMIDIRepo: PresetMIDIRepo = InjectorHolder.injector.presetMIDIRepo(),
) : PresetMidiSongService {
    override fun updateSongList(majorCategory: PresetMIDISongMajorCategory): Completable =
        // State and minor categories are read on subscription.
        Completable.defer {
            val state = store.state()
            val list = minorCategoryRepo.create(
                majorCategory,
                state.connection.instrumentRegion,
                state.connection.instrumentType(),
            )
            // A non-empty list here guarantees that index 0, read later in loadMinorCategories,
            // exists; an empty list takes the major-only route.
            if (list.size > 0) {
                updateSongListByMinor(majorCategory, list)
            } else {
                loadSongsOnly(majorCategory)
            }
        }

    // Keeps the current song's minor category when that song belongs to this major category,
    // otherwise falls back to the first minor category.
    private fun loadMinorCategories(
        majorCategory: PresetMIDISongMajorCategory,
        minorCategories: List<PresetMIDISongMinorCategory>,
    ): Single<PresetMIDISongMinorCategory> {
        // Only a current preset MIDI song can keep its minor category; any other current item, or
        // none, selects the first one.
        return when (val currentSongItem = store.state().song.currentSongItem()) {
            is SongItem.PresetMIDI -> {
                // The stored song is fetched by id, and its major and minor category ids are
                // compared with the requested ones.
                presetMIDIRepo.findSong(currentSongItem.song.id).map { currentSong ->
                    if (currentSong.majorCategoryID != majorCategory.id) {
                        minorCategories[0]
                    } else {
                        // A matching major id with no matching minor id in the list is treated as
                        // inconsistent data and raised as a logic error, failing the update.
                        minorCategories.find { it.id == currentSong.minorCategoryID }
                            ?: throw LogicErrors.createLogicError("major \u30ab\u30c6\u30b4\u30ea\u30fc\u304c\u4e00\u81f4\u3059\u308b\u306e\u306b minor \u30ab\u30c6\u30b4\u30ea\u304c\u4e00\u81f4\u3057\u306a\u3044\u306e\u306f\u30c7\u30fc\u30bf\u3068\u3057\u3066\u304a\u304b\u3057\u3044")
                    }
                }
            }
            else -> {
                Single.just(minorCategories[0])
            }
        }
    }

    private fun updateSongListByMinor(
        majorCategory: PresetMIDISongMajorCategory,
        minorCategories: List<PresetMIDISongMinorCategory>,
    ): Completable {
        // This runs inside updateSongList's defer, so the state is read at subscription; its
        // region is used to load the songs.
        val state = store.state()
        return loadMinorCategories(majorCategory, minorCategories)
            .flatMap { minorCategory ->
                presetMIDISongList
                    .loadSongsByMinor(majorCategory, minorCategory, state.connection.instrumentRegion)
                    .map { it to minorCategory }
            }
            .flatMapCompletable { (songs, minorCategory) ->
                dispatchUpdate(store) {
                    // All song-list fields are set in one update: the loaded songs, the full minor
                    // list, the chosen minor category and an empty selection, so no selection from
                    // the previous list survives.
                    it.song.setSongList(songs.toMutableList())
                    it.song.setMinorCategoryList(minorCategories.toMutableList())
                    it.song.setMinorCategory(minorCategory)
                    it.song.setSelectedSongs(ArrayList())
                    it.song.setSelectedSong(null)
                }
            }
    }

    /**
     * The minor category becomes null and its list empty, so the store keeps no minor state from a
     * previous category.
     */
    private fun loadSongsOnly(majorCategory: PresetMIDISongMajorCategory): Completable =
        store.state().let { state ->
            presetMIDISongList
                .loadSongsByMajor(majorCategory, state.connection.instrumentRegion)
                .flatMapCompletable { songs ->
                    dispatchUpdate(store) {
                        it.song.setSongList(songs.toMutableList())
                        it.song.setSelectedSong(null)
                        it.song.setSelectedSongs(ArrayList())
                        it.song.setMinorCategory(null)
                        it.song.setMinorCategoryList(arrayListOf())
                    }
                }
        }
}
