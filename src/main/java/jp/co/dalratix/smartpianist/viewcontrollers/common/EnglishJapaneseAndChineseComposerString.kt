package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * Supplies a composer in English, Japanese and Chinese.
 */
interface EnglishJapaneseAndChineseComposerString {
    val englishComposer: String
    val japaneseComposer: String
    val chineseComposer: String
}
