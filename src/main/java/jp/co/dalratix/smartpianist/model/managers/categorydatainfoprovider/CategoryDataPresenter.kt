/*
 * Turns rows of a main-category table, and of a subcategory table keyed by main category ID, into
 * CategoryDataInfo objects. Each row is read by position: index 3 gives both the first argument
 * and databaseCategoryID, indexes 0 to 2 give the next three, and imageName and songType stay
 * null.
 */
package jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo

/**
 * 大カテゴリ・小カテゴリの表からカテゴリ情報を提供する
 */
class CategoryDataPresenter(private val mainCategories: List<List<Any?>>, private val subCategories: Map<String, List<Any?>>) : CategoryDataInfoProviding {
    /** 大カテゴリ一覧を返す */
    fun getMainCategoryInfos() = mainCategories.map {
                // Each row must hold Strings at indexes 0 to 3; a shorter row or a non-String
                // value throws at these casts.
                CategoryDataInfo(it[3] as String, it[0] as String, it[1] as String, it[2] as String, imageName = null, songType = null, databaseCategoryID = it[3] as String)
            }
    /** 指定した大カテゴリの小カテゴリ一覧を返す */
    fun getSubCategoryInfos(mainCategoryID: String) = ((subCategories[mainCategoryID] as? List<List<Any?>>) ?: run {
        MediaSessionCompat.D0(null, null, 0, 7)
        // A missing mainCategoryID, or a value that is not a list, ends in NullPointerException
        // instead of an empty list.
        throw NullPointerException()
    }).map {
        CategoryDataInfo(it[3] as String, it[0] as String, it[1] as String, it[2] as String, imageName = null, songType = null, databaseCategoryID = it[3] as String)
    }
}
