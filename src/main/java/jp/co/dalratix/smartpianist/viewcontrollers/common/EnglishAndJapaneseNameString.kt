/*
 * Supplies a name and its Japanese form, as two strings.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

interface EnglishAndJapaneseNameString {
    val name: String
    val japaneseName: String
}
