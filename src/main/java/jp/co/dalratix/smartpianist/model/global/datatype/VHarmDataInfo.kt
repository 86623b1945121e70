package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseNameString

/**
 * The name property overrides the interface member directly, while japaneseName reads name_jp.
 */
data class VHarmDataInfo(
	var id: Int,
	override var name: String,
	var name_jp: String,
	var iconID: String,
	var descriptKey: String): EnglishAndJapaneseNameString {

	override val japaneseName: String
		get() = name_jp
}
