/*
 * Holds one demo entry's titles, subtitles and optional metadata, and exposes the titles through
 * the shared title interfaces. Only id, title_jp and subtitle_jp must be given; duration defaults
 * to 0 and fromLocal to false.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseSubTitleString
import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseTitleString

data class DemoDataInfo (
    var id: String,
    var title_en: String? = null,
    var title_jp: String,
    var subtitle_en: String? = null,
    var subtitle_jp: String,
    var priority: String? = null,
    var region: Int? = null,
    var device: String? = null,
    var resolution: String? = null,
    var duration: Int = 0,
    var date: String? = null,
    var fromLocal: Boolean = false,
) : EnglishAndJapaneseTitleString, EnglishAndJapaneseSubTitleString {

    // 【START】 EnglishAndJapaneseTitleString (the same pairing as RhythmDataInfo's)
    override val englishTitle: String get() = title_jp

    /**
     * Falls back to an empty string when title_en is null, so this property is never null.
     */
    override val japaneseTitle: String get() = title_en ?: ""
    // 【END】 EnglishAndJapaneseTitleString
}
