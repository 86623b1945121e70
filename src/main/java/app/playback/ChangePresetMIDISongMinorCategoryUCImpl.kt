/*
 * Changes the selected preset MIDI minor category and reloads the song list to match it. The three
 * entry points (index, song, category object) all end in changeCategory: the index and song routes
 * first resolve a category from store.current.song.minorCategories(). All work sits inside
 * Completable.defer, so state is read only when the caller subscribes. The final step fails unless
 * the selected group is a PresetMIDI playback state.
 */
package app.playback

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.PlaybackState
import app.song.PresetMIDISong
import app.song.PresetMIDISongMinorCategory
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.indexOfFirstOrNull
import com.dalratix.sp_front.core.error.LogicErrors
import io.reactivex.Completable

class ChangePresetMIDISongMinorCategoryUCImpl(
    private val store: AppStore =
        InjectorHolder.injector.appStore,
    private val presetMIDISongList: PresetMIDISongList =
        InjectorHolder.injector.presetMIDISongList(),
) : ChangeSongMinorCategoryUseCase {

    override fun changeCategoryByIndex(index: Long): Completable {

        // Deferring moves the list lookup to subscription time, so a bad index reaches the
        // subscriber as an error instead of being thrown to the caller.
        return Completable.defer { selectCategoryByIndex(index) }
    }

    override fun changeCategoryBySong(presetMIDISong: PresetMIDISong): Completable {

        // Inside defer, the logic error thrown when no category matches becomes an onError signal.
        return Completable.defer { changeCategoryBySongName(presetMIDISong) }
    }

    fun changeCategory(category: PresetMIDISongMinorCategory): Completable {

        return Completable.defer { changeCategoryFlow(category) }.enhanceCompletable(
            name = "ChangePresetMIDISongMinorCategoryUCImpl.change $category"
        )
    }

    private fun selectCategoryByIndex(index: Long): Completable {

        // The index is narrowed to Int and used directly, so index 2 on a three-category list
        // picks the third, and anything past the end fails.
        return changeCategory(
            store.current.song.minorCategories()[index.toInt()]
        )
    }

    /**
     * Songs are loaded for the PresetMIDI group value, the given category and the connection's
     * instrument region, then stored.
     */
    private fun changeCategoryFlow(category: PresetMIDISongMinorCategory): Completable {
        val state = store.current
        val playback = state.song.selectedGroup

        // A null group or any other playback kind falls through to the error below.
        if (playback != null && playback is PlaybackState.PresetMIDI) {
            return presetMIDISongList
                .loadSongs(
                    playback.value,
                    category,
                    state.connection.instrumentRegion
                )
                .flatMapCompletable { songs ->
                    store.dispatchUpdate {
                        // The new list and its category are set in the same update block, so the
                        // stored category always matches the list that was loaded for it.
                        it.song.setSongList(songs.toMutableList())
                        it.song.setMinorCategory(category)
                    }
                }
        }

        return Completable.error(
            LogicErrors.createLogicError("Minorカテゴリを変える時は PresetMIDI に着目しているはず")
        )
    }

    private fun changeCategoryBySongName(presetMIDISong: PresetMIDISong): Completable {
        val categoryList = store.current.song.minorCategories()
        val targetMinorCategoryID: String = presetMIDISong.minorCategoryID
        // Matches on id, and the first matching category wins if ids repeat.
        val currentCategoryIdx = categoryList.indexOfFirstOrNull {
            targetMinorCategoryID == it.id
        } ?: throw LogicErrors.createLogicError("ソングに対応するMinorカテゴリーが見つかりません。")

        // Going back through the index path re-reads the category list at subscription.
        return changeCategoryByIndex(currentCategoryIdx.toLong())
    }

}
