package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.support.v4.media.session.MediaSessionCompat

/** The name in the app's language, as the lists show it. */
fun EnglishAndJapaneseNameString.displayName(): String = MediaSessionCompat.s1(this)
