package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * Supplies a title in English, Japanese and Chinese.
 */
interface EnglishJapaneseAndChineseTitleString {
    fun getEnglishTitle(): String
    fun getJapaneseTitle(): String
    fun getChineseTitle(): String
}
