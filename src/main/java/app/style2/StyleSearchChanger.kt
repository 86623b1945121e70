/*
 * Keeps the store's search text and search results in step. changeSearchText fetches styles by
 * name and stores the text and results in one dispatch, and reset clears both.
 */
package app.style2

import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.source.SongRepository
import app.store.AppStore
import io.reactivex.Completable

class StyleSearchChanger(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val styleRepo: SongRepository = InjectorHolder.injector.songRepository(),
) : ChangeSearchTextUseCase {

    // データ取得ごとに最新に更新
    override fun changeSearchText(searchText: String): Completable {
        // getSongByName is called when this method runs, not on subscription. The store is updated
        // only once that Single succeeds, so an error leaves the previous text and results in
        // place.
        return styleRepo
            // データ取得
            .let { it.getSongByName(searchText) as io.reactivex.Single<List<app.style.Style>> }
            .flatMapCompletable { styles ->
                CompletableTasks.fromAction {
                    store
                        // データ snapshot の更新
                        .dispatch{
                            it.style.setSearchText(searchText)
                            // The results are copied into a new mutable list before they are
                            // stored.
                            it.style.setSearchResults(styles.toMutableList())
                        }
                }
            }
            .enhanceCompletable("ChangeStyleListInSearchInputTextUCImpl.change string $searchText")
    }

    override fun reset(): Completable {
        return CompletableTasks
            .fromAction {
                store
                    // データ snapshot リセット
                    .dispatch {
                        it.style.setSearchText("")
                        // Reset stores an empty list, not null.
                        it.style.setSearchResults(ArrayList())
                    }
            }
            .enhanceCompletable("ChangeStyleListInSearchInputTextUCImpl.changeReset")
    }

}
