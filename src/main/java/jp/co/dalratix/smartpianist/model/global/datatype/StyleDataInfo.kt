/*
 * Holds one style's catalogue record, with titles in three languages, category and icon ids,
 * default_bpm and default_ts values, and a favorite flag. The titles are exposed through the
 * three-language title interface.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishJapaneseAndChineseTitleString

data class StyleDataInfo(
	var id: Int,
	var title_jp: String,
	var title_en: String,
	var title_ch: String,
	var type: String,
	var category1_id: String,
	var category2_id: String,
	var iconID: String,
	var default_bpm: Int,
	var default_ts_n: Int,
	var default_ts_d: Int,
	var isFavorite: Boolean) : EnglishJapaneseAndChineseTitleString {

	override val englishTitle: String
		get() = title_jp

	override val japaneseTitle: String
		get() = title_en

	override val chineseTitle: String
		get() = title_ch
}
