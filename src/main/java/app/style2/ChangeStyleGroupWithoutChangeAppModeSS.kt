/*
 * Switches the selected style group and rebuilds the favorite list to match it. changeGroup2 first
 * writes the group into the store, then branches on its kind. A main category is passed to the
 * injected provider. The none case loads every style from the repository sorted by localized
 * title. The all case fetches styles by the gids of the current analysis's recommended styles. The
 * two repository branches store the list as favorites, then clear the selection and the
 * sub-categories. changeToMainCategory looks up its category inside a defer, so the store is read
 * only when subscribed.
 */
package app.style2

import app.di.injector
import app.rx.enhanceCompletable
import app.source.SongRepository
import app.state.Language
import app.store.AppStore
import app.store.dispatchUpdate
import app.style.Category
import app.style.Style
import app.style.StyleMainCategory
import io.reactivex.Completable
import io.reactivex.CompletableSource

class ChangeStyleGroupWithoutChangeAppModeSS(
    private val store: AppStore = injector.appStore(),
    private val changeStyleGroupMainCategoriesSS: DemoContentPathProvider = injector.changeStyleGroupMainCategoriesSS(),
    private val styleRepo: SongRepository = injector.songRepository()
) : StyleGroupChangeUC {

    /**
     * If the index is out of range or the entry is not a StyleMainCategory, this throws. Because
     * changeToMainCategory calls it inside Completable.defer, that exception reaches the
     * subscriber as an error instead of being thrown at call time.
     */
    private fun changeToCategoryAt(index: Long): CompletableSource {
        val category = store.state().style.categories()[index.toInt()] as StyleMainCategory

        return changeGroup2(Category.MainCategory.of(category))
            .enhanceCompletable(
                "ChangeStyleGroupWithoutChangeAppModeSS.changeToMainCategory $index"
            )
    }

    override fun changeToMainCategory(
        index: Long
    ): Completable {
        return Completable.defer { changeToCategoryAt(index) }
    }

    override fun changeGroup2(group: Category): Completable {
        // andThen subscribes to the per-type work only after the group update completes, so every
        // branch sees the new group already in the store.
        val b = store.dispatchUpdate { it.style.setGroup(group) }.andThen(changeGroupByType(group))
        return b.enhanceCompletable(
            "ChangeStyleGroupWithoutChangeAppModeSS.change $group"
        )
    }

    private fun changeGroupByType(group: Category): Completable {
        // The when has no else branch, so each Category kind needs its own case here.
        val return0 = when (group) {
            is Category.MainCategory -> changeStyleGroupMainCategoriesSS.changeMainCategory(group.value)
            is Category.NoneCategory -> toFavorite2()
            is Category.AllCategory -> toMainCategories()
        }
        return return0
    }

    private fun clearFavorites(): Completable {
        val r = store.dispatchUpdate {
            it.style.setSelected(null)
            it.style.styleSubCategories = mutableListOf()
        }
        return r
    }

    private fun toFavorite2(): Completable {
        // sorts all styles by their title in the current language
        val r = (styleRepo.getAllSongs() as io.reactivex.Single<List<Style>>).flatMapCompletable { list ->
            val lang = store.state().settings().language.value as Language
            val sorted = list.sortedWith(Comparator { first, second ->
                compareValues(first.localizedTitle(lang), second.localizedTitle(lang))
            })
            // Favorites are stored first. The selection and sub-categories are cleared only after
            // that update finishes.
            setFavorites(sorted).andThen(clearFavorites())
        }
        return r
    }

    private fun toMainCategories(): Completable {
        val r = Completable.defer {
            changeAllMainCategories()
        }
        return r
    }

    private fun changeAllMainCategories(): CompletableSource {
        // Both analysis and recommendedStyles are force-unwrapped, so either being null throws.
        // Under the defer in toMainCategories this becomes an error of the returned Completable.
        val analysis = store.state().song.analysis!!
        return styleRepo.deleteSongs(
            analysis.recommendedStyles!!.map { it.gid.gid }.toMutableList<Number>()
        ).flatMapCompletable { styles ->
            setFavorites(styles as List<Style>).andThen(clearFavorites())
        }
    }

    private fun setFavorites(list: List<Style>): Completable {
        return store.dispatchUpdate {
            // toMutableList hands the store a new list, so later changes to the caller's list do
            // not reach it.
            it.style.setFavoriteList(list.toMutableList())
        }
    }

}
