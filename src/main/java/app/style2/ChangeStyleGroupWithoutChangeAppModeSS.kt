package app.style2

import app.di.injector
import app.rx.enhanceCompletable
import app.source.SongRepository
import app.state.Language
import app.store.AppStore
import app.store.dispatchUpdate
import app.style.Category
import app.style.StyleMainCategory
import ze.b_2
import ze.f_2

class ChangeStyleGroupWithoutChangeAppModeSS(
    private val store: AppStore = injector.appStore(),
    private val changeStyleGroupMainCategoriesSS: DemoContentPathProvider = injector.changeStyleGroupMainCategoriesSS(),
    private val styleRepo: SongRepository = injector.songRepository()
) : StyleGroupChangeUC {

    private fun changeToCategoryAt(index: Long): f_2 {
        // The index must point inside the category list at a StyleMainCategory; otherwise the
        // lookup or the cast throws.
        val category = store.state().style.categories()[index.toInt()] as StyleMainCategory

        return changeGroup2(Category.MainCategory.from(category))
            .enhanceCompletable(
                "ChangeStyleGroupWithoutChangeAppModeSS.changeToMainCategory $index"
            )
    }

    override fun changeToMainCategory(
        index: Long
    ): b_2 {
        return b_2.m { changeToCategoryAt(index) }
    }

    override fun changeGroup2(group: Category): b_2 {
        val b = store.dispatchUpdate { it.style.setGroup(group) }.e(changeGroupByType(group))
        return b.enhanceCompletable(
            "ChangeStyleGroupWithoutChangeAppModeSS.change $group"
        )
    }

    private fun changeGroupByType(group: Category): b_2 {
        // Each Category subtype has its own path: NoneCategory builds favorites from all styles,
        // AllCategory from the analysis's recommended styles.
        val return0 = when (group) {
            is Category.MainCategory -> changeStyleGroupMainCategoriesSS.change(group.value)
            is Category.NoneCategory -> toFavorite2()
            is Category.AllCategory -> toMainCategories()
        }
        return return0
    }

    private fun clearFavorites(): b_2 {
        val r = store.dispatchUpdate {
            it.style.setSelected(null)
            // Clearing resets both the selection and the style list, so nothing stays selected
            // from the old list.
            it.style.setStyleList(mutableListOf())
        }
        return r
    }

    private fun toFavorite2(): b_2 {
        // sorts all styles by their title in the current language
        val r = styleRepo.getAllSongs().t { list ->
            val lang = store.state().settings.language.value as Language
            // compareValues orders a null title before any non-null one, so untitled styles come
            // first.
            val sorted = list.sortedWith(Comparator { first, second ->
                compareValues(first.localizedTitle(lang), second.localizedTitle(lang))
            })
            setFavorites(sorted).e(clearFavorites())
        }
        return r
    }

    private fun toMainCategories(): b_2 {
        val r = b_2.m {
            changeAllMainCategories()
        }
        return r
    }

    private fun changeAllMainCategories(): f_2 {
        // Both the song analysis and its recommendedStyles must be non-null here, or the !!
        // throws.
        val analysis = store.state().song.analysis()!!
        // The gid of every recommended style is passed in one fresh mutable list.
        return styleRepo.deleteSongs(
            analysis.recommendedStyles!!.map { it.gid.gid }.toMutableList()
        ).t { styles ->
            setFavorites(styles).e(clearFavorites())
        }
    }

    private fun setFavorites(list: List<Style>): b_2 {
        return store.dispatchUpdate {
            // toMutableList copies the input, so later changes to the caller's list do not reach
            // the store.
            it.style.setFavoriteList(list.toMutableList())
        }
    }

}
