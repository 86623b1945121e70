package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.support.v4.media.session.MediaSessionCompat

/** The title in the app's language, as the lists and titles show it. */
val EnglishJapaneseAndChineseTitleString.displayName: String
    get() = MediaSessionCompat.d2(this)
