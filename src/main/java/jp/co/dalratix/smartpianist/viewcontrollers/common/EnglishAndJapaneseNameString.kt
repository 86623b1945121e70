package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * Supplies one display name in English and one in Japanese.
 */
interface EnglishAndJapaneseNameString {
    val name: String
    val japaneseName: String
}

/** The name in the app's language, as the lists show it. */
fun EnglishAndJapaneseNameString.displayName(): String =
    android.support.v4.media.session.MediaSessionCompat.s1(this)
