package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseTitleString

/**
 * リズム選択用
 *
 * @property id リズムID
 * @property title_en タイトル(英語)
 * @property title_jp タイトル(日本語)
 */
data class RhythmDataInfo(val id: Int,
                          val title_en: String,
                          val title_jp: String): EnglishAndJapaneseTitleString {

    // 【START】 EnglishAndJapaneseTitleString
    override val englishTitle: String get() {
        return title_jp
    }

    override val japaneseTitle: String get() {
        return title_en
    }

    // 【END】EnglishAndJapaneseTitleString

}
