/*
 * Holds one voice's catalogue record, with titles in three languages, category and icon ids, a
 * description key and the isVRM, isXG, isLeftOnly, unselectable and isFavorite flags.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishJapaneseAndChineseTitleString

/**
 * As a data class, equality covers every field, so records that differ only in isFavorite are not
 * equal.
 */
data class VoiceDataInfo(
    var id: Int,
    var title_jp: String,
    var title_en: String,
    var title_ch: String,
    var type: String,
    var category1_id: String,
    var category2_id: String,
    var iconID: String,
    var isVRM: Boolean,
    var descriptKey: String,
    var isXG: Boolean,
    var isLeftOnly: Boolean,
    var unselectable: Boolean,
    var isFavorite: Boolean) : EnglishJapaneseAndChineseTitleString {

	override val englishTitle: String
		get() = title_jp

	override val japaneseTitle: String
		get() = title_en

	override val chineseTitle: String
		get() = title_ch
}
