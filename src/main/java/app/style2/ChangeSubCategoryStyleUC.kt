/*
 * Changes the selected style subcategory, which is either picked by index from the stored list or
 * passed in directly. It first requires that a main category with a value is in focus. It then
 * loads that main category's styles for the subcategory and stores the list and the subcategory
 * together in one update.
 */
package app.style2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.style.Category
import app.style.StyleSubCategory
import com.dalratix.sp_front.core.error.createLogicError
import io.reactivex.Completable

class ChangeSubCategoryStyleUC(
    private val store: AppStore = InjectorHolder.injector.store,
    private val styleList: ResetConnectionUC = InjectorHolder.injector.styleList
) : ChangeMainCategoryUseCase {

    override fun change(index: Long): Completable =
        Completable.defer { changeCategoryStyleAt(index) }

    fun changeCategory(category: StyleSubCategory): Completable =
        Completable.defer { changeCategoryStyle(category) }.enhanceCompletable("ChangeMainCategoryStyleSubCategoryUCImpl.change $category")

    private fun changeCategoryStyleAt(index: Long): Completable {
        val curCategories = store.state.style.subCategories
        // The index is narrowed to Int. An index outside subCategories throws, and the defer in
        // change turns that into an error signal.
        val category = curCategories[index.toInt()]
        return changeCategory(category)
    }

    private fun changeCategoryStyle(category: StyleSubCategory): Completable {
        val curMainCategory = store.state.style.category
        // This fails when no category is focused, when the focused category is not a main
        // category, or when the main category has no value.
        if (curMainCategory == null || curMainCategory !is Category.MainCategory) {
            return Completable.error(createLogicError("サブカテゴリを変える時は メインカテゴリ に着目しているはず"))
        } else {
            val mainCategory = curMainCategory.value ?: return Completable.error(createLogicError("サブカテゴリを変える時は メインカテゴリ に着目しているはず"))

            return styleList.loadStyles(mainCategory, category).flatMapCompletable { styles ->
                return@flatMapCompletable dispatchUpdate(store) {
                    it.style.setStyles(styles.toMutableList())
                    it.style.setCategory(category)
                }
            }
        }
    }
}
