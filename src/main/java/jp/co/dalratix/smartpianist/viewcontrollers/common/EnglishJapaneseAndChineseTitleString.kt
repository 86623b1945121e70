package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.support.v4.media.session.MediaSessionCompat

/**
 * Supplies a title in English, Japanese and Chinese.
 */
interface EnglishJapaneseAndChineseTitleString {
    val englishTitle: String
    val japaneseTitle: String
    val chineseTitle: String

    /** The title in the app's language. */
    val displayTitle: String get() = MediaSessionCompat.d2(this)
}
