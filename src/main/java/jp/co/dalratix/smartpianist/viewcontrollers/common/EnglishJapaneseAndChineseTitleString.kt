/*
 * Supplies a title in English, Japanese and Chinese, as strings.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

interface EnglishJapaneseAndChineseTitleString {
    val englishTitle: String
    val japaneseTitle: String
    val chineseTitle: String
}
