/*
 * Supplies a title in English and in Japanese, as two strings.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

interface EnglishAndJapaneseTitleString {
    val englishTitle: String
    val japaneseTitle: String
}
