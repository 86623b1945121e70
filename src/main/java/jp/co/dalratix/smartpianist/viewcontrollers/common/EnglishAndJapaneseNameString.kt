package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * Supplies one display name in English and one in Japanese.
 */
interface EnglishAndJapaneseNameString {
    fun getName(): String
    fun getJapaneseName(): String
}
