/*
 * Holds one MEQ entry: its id, English and Japanese names, preset flag and description key.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseNameString

data class MEQDataInfo(
    val id: String,
    //EN
    override val name: String,
    //JP
    val name_jp: String,
    val isPreset: Boolean,
    val descriptKey: String
) : EnglishAndJapaneseNameString {
    /**
     * Takes the Japanese name from name_jp, while the English name is the name property itself.
     */
    override val japaneseName: String get() = name_jp
}
