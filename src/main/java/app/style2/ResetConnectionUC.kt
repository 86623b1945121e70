package app.style2

import app.style.Style
import app.style.StyleMainCategory
import app.style.StyleSubCategory
import io.reactivex.Single

/** Reads the styles of a main category, or of one of its sub categories. */
interface ResetConnectionUC {
    fun searchByCategory(mainCategory: StyleMainCategory, subCategory: StyleSubCategory): Single<MutableList<Style>>

    fun searchByMainCategory(mainCategory: StyleMainCategory): Single<MutableList<Style>>

    // The names the category use cases call them by
    fun selectSubCategory(mainCategory: StyleMainCategory, subCategory: StyleSubCategory) = searchByCategory(mainCategory, subCategory)

    fun loadStyles(mainCategory: StyleMainCategory, subCategory: StyleSubCategory) = searchByCategory(mainCategory, subCategory)

    fun loadStyleList(mainCategory: StyleMainCategory) = searchByMainCategory(mainCategory)
}
