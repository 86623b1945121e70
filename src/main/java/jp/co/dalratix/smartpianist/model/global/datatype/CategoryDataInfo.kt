package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishJapaneseAndChineseTitleString

/**
 * imageName, title_key and songType may be null, while the three titles and iconID are always present.
 */
data class CategoryDataInfo(
    val id: String,
    //JP
    val title_jp: String,
    //EN
    val title_en: String,
    //CH
    val title_ch: String,
    val imageName: String?,
    val songType: SongType?,
    val databaseCategoryID: String,
    // A song main category's image name is its title key (LSKey_UI_...).
    val title_key: String? = imageName,
) : EnglishJapaneseAndChineseTitleString {
    // A category is drawn by its id (SOC0100 ...), which the song category lists look icons up by.
    val iconID: String get() = id
    val iconId: String get() = iconID
    val titleKey: String? get() = title_key

    override val englishTitle: String get() = title_en

    override val japaneseTitle: String get() = title_jp

    override val chineseTitle: String get() = title_ch
}
