/*
 * Looks up styles by category by delegating to the song repository and casting the returned Single
 * to a list of Style.
 */
package app.style2

import app.di.InjectorHolder
import app.source.SongRepository
import app.style.Style
import app.style.StyleMainCategory
import app.style.StyleSubCategory
import io.reactivex.Single

class StyleCategoryQuery(
    private val styleRepo: SongRepository = InjectorHolder.injector.songRepository(),
) : ResetConnectionUC {

    // --------------------------------------------------------------
    //  category
    // --------------------------------------------------------------
    override fun searchByCategory(
        mainCategory: StyleMainCategory,
        subCategory: StyleSubCategory,
    ): Single<MutableList<Style>> {
        // Passes the main category id and the subcategory id to renameSong. Generic types are
        // erased, so at runtime only the Single type is checked, not the element type.
        return styleRepo
            .renameSong(
                mainCategory.id,
                subCategory.subCategoryId,
            ) as Single<MutableList<Style>>
    }

    /**
     * The main-category lookup uses deleteSong with only the main category id.
     */
    override fun searchByMainCategory(mainCategory: StyleMainCategory): Single<MutableList<Style>> {
        return styleRepo
            .deleteSong(
                mainCategory.id,
            ) as Single<MutableList<Style>>
    }

}
