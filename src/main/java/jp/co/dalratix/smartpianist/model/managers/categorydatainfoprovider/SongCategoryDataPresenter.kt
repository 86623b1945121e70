/*
 * Builds song category lists from a main-category table and a subcategory table keyed by main
 * category ID. Main rows are converted once at construction, and getSongCategoryInfos orders them
 * by matching each SongMainCategory case's fixed icon code against each entry's iconId.
 * Subcategory rows are filtered by the instrument region read from the database manager's system
 * parameters, so that manager and its paramModel must be ready before getSongSubCategoryInfos is
 * called.
 */
package jp.co.dalratix.smartpianist.model.managers.categorydatainfoprovider

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianistcore.android.CaseIterable
import jp.co.dalratix.smartpianistcore.spec.InstrumentRegionValue

/**
 * Songカテゴリ情報提供mapper
 */
class SongCategoryDataPresenter(mainCategories: List<List<Any?>>, private val subCategories: Map<String, List<Any?>>)
    : CategoryDataInfoProviding {

    /**
     * mainカテゴリを提供value型
     *
     */
    enum class SongMainCategory {
        voiceDemo, populer50, classics50, masterpiecesSelection, lesson, pdf, audioDemo, music, user;

        companion object : CaseIterable
    }
    /**
     * Main rows are read as image name at index 0, SongType at 1 and category ID at 2; the three
     * empty strings fill the remaining String arguments.
     */
    private val categoryInfos: List<CategoryDataInfo> = mainCategories.map {
        CategoryDataInfo(it[2] as String, "", "", "",
                imageName = it[0] as String, songType = it[1] as SongType,
                databaseCategoryID = it[2] as String)
    }

    /**
     * main categoryを配列で提供する
     *
     */
    fun getSongCategoryInfos(): List<CategoryDataInfo> {
        // Output order follows the declaration order of SongMainCategory, not the table order: the
        // voiceDemo entry (SOC0600) comes before the populer50 entry (SOC0100) even if the table
        // lists them the other way round.
        val mainCategory = SongMainCategory.values()
        return mutableListOf<CategoryDataInfo>().apply {
            for (i in 0 until mainCategory.count()) {
                val imageName = when (mainCategory[i]) {
                    SongMainCategory.voiceDemo -> "SOC0600"
                    SongMainCategory.populer50 -> "SOC0100"
                    SongMainCategory.classics50 -> "SOC0200"
                    SongMainCategory.masterpiecesSelection -> "SOC0700"
                    SongMainCategory.lesson -> "SOC0300"
                    SongMainCategory.pdf -> "SOC0900"
                    SongMainCategory.audioDemo -> "SOC0800"
                    SongMainCategory.music -> "SOC0400"
                    SongMainCategory.user -> "SOC0500"
                }
                val elements = categoryInfos.filter { imageName == it.iconId }
                // A case with no matching entry is skipped by continue; if several entries share
                // one iconId, only the first is kept.
                add(elements.firstOrNull() ?: continue)
            }
        }
    }

    /**
     * subカテゴリを提供する
     * @param mainCategoryID 大カテゴリID
     */
    fun getSongSubCategoryInfos(mainCategoryID: String): List<CategoryDataInfo> {
        // Both !! throw if the database manager or its paramModel is not yet available.
        val instRegion = dbManagerProvider.databaseManager!!.paramModel!!.systemParam.instRegion
        val categoryData: MutableList<CategoryDataInfo> = mutableListOf()
        // An instRegion raw value with no matching InstrumentRegionValue throws here.
        val instRegionType = InstrumentRegionValue.fromRawValue(instRegion)!!
        ((subCategories[mainCategoryID] as? List<List<Any?>>) ?: run {
            MediaSessionCompat.D0(null, null, 0, 7)
            throw NullPointerException()
        }).forEach {
            // Index 5 holds the region flag; the other columns are texts at 0 to 2, SongType at 3
            // and the category ID at 4.
            val intValue = it[5] as Int
            val categoryInfo = CategoryDataInfo(it[4] as String, it[0] as String, it[1] as String, it[2] as String,
                    imageName = null, songType = it[3] as SongType,
                    databaseCategoryID = it[4] as String)
            // Flag 0 rows appear in all three regions, flag 1 rows only in ForeignJapan and flag 2
            // rows only in ForeignChina; for example, a flag 2 row is dropped in ForeignOverseas.
            when (instRegionType) {
                InstrumentRegionValue.ForeignJapan -> {
                    if (intValue == 0 || intValue == 1) categoryData.add(categoryInfo)
                }
                InstrumentRegionValue.ForeignOverseas -> {
                    if (intValue == 0) categoryData.add(categoryInfo)
                }
                InstrumentRegionValue.ForeignChina -> {
                    if (intValue == 0 || intValue == 2) categoryData.add(categoryInfo)
                }
            }
        }
        return categoryData
    }
}
