package app.usecase3

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

/**
 * The song search: the songs of the song list whose shown title holds the search text, in the
 * list's order, are the search results; an empty text finds none. reset clears both.
 */
class ChangeSongListInSearchInputTextUCImpl(
    val store: AppStore = InjectorHolder.injector.store
) : QueryControl {
    override fun query(input: String): Completable {
        return dispatchUpdate(store) { state ->
            state.song.searchString = input
            state.song.searchSongList = if (input.isEmpty()) mutableListOf() else state.song.songList.filter {
                it.getDisplayTitle(state).contains(input, ignoreCase = true)
            }.toMutableList()
        }.enhanceCompletable("ChangeSongListInSearchInputTextUCImpl.change string $input")
    }

    override fun reset(): Completable {
        return dispatchUpdate(store) {
            it.song.searchString = ""
            it.song.searchSongList = mutableListOf()
        }.enhanceCompletable("ChangeSongListInSearchInputTextUCImpl.reset")
    }
}
