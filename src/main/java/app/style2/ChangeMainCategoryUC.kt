/*
 * Switches the style selection to a new main category. It queries the sub categories for that
 * category and the connection's instrument type, then stores them as the selectable list and
 * clears the current sub category. If any sub categories exist, it picks one and loads its styles
 * with selectSubCategory. Otherwise it loads styles for the main category directly. Both paths end
 * in replaceStyleList.
 */
package app.style2

import app.di.InjectorHolder
import app.query.FilteredQueryRunner
import app.source.SongRepository
import app.store.AppStore
import app.store.dispatchUpdate
import app.style.Style
import app.style.StyleMainCategory
import app.style.StyleSubCategory
import com.dalratix.sp_front.core.error.LogicErrors
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Single

class ChangeMainCategoryUC(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val styleSubCategoryRepo: FilteredQueryRunner = InjectorHolder.injector().styleSubCategoryRepo(),
    private val styleRepo: SongRepository = InjectorHolder.injector().styleRepo(),
    private val styleList: ResetConnectionUC = InjectorHolder.injector().styleList(),
) : DemoContentPathProvider {

    override fun changeMainCategory(mainCategory: StyleMainCategory): Completable {
        // defer reads the state and runs the query only on subscription, and turns anything thrown
        // in the block, such as the `!!` in fetchStyleSubCategory, into an error signal.
        return Completable.defer {
            val state = store.state()
            val styleSubCategories = styleSubCategoryRepo
                .run(mainCategory, state.connection.instrumentType())
                .toMutableList()

            // This dispatch runs before either branch, so the selectable list is replaced even if
            // the later style loading fails.
            store.dispatch {
                it.style.setCurrentSubCategory(null)
                it.style.setSelectableStyleList(styleSubCategories)
            }

            if (styleSubCategories.size > 0) {
                updateStyleWithSubCategory(mainCategory, styleSubCategories)
            } else {
                loadStyleListFromMainCategory(mainCategory)
            }
        }
    }

    // Keeps the current style's sub category when the main category is unchanged, otherwise takes the first one.
    private fun fetchStyleSubCategory(
        mainCategory: StyleMainCategory,
        list: List<StyleSubCategory>,
    ): Single<StyleSubCategory> {
        // Needs a current style in the store, or this throws before any repository call.
        val styleId = store.state().style.currentStyle()!!.id
        return (styleRepo.getSongById(styleId) as Single<Optional<Style>>)
            .map { currentStyle: Optional<Style> ->
                if (currentStyle.get().mainCategoryId != mainCategory.id) {
                    // This is only reached with a non-empty list, because changeMainCategory comes
                    // here only when the size is greater than 0.
                    list[0]
                } else {
                    // For example, if the current style has this main category and sub category 3,
                    // the entry with subCategoryId 3 is chosen; with no such entry, a logic error
                    // is thrown.
                    list.firstOrNull { s -> s.subCategoryId == currentStyle.get().subCategoryId }
                        ?: throw LogicErrors.createLogicError("main カテゴリーが一致するのに sub カテゴリが一致しないのはデータとしておかしい")
                }
            }
    }

    private fun updateStyleWithSubCategory(
        mainCategory: StyleMainCategory,
        list: List<StyleSubCategory>,
    ): Completable {
        return fetchStyleSubCategory(mainCategory, list).flatMap {
          // The style list emitted here is what replaceStyleList stores.
          styleList.selectSubCategory(mainCategory, it)
        }.flatMapCompletable {
          replaceStyleList(it)
        }
    }

    private fun replaceStyleList(
        list: List<Style>,
    ): Completable {
        return store.dispatchUpdate {
            it.style.setStyleList(list.toMutableList())
        }
    }

    private fun loadStyleListFromMainCategory(
        mainCategory: StyleMainCategory,
    ): Completable {
        return styleList.loadStyleList(mainCategory).flatMapCompletable {
          replaceStyleList(it)
        }
    }
}
