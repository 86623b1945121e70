/*
 * Maps LyricLanguage to a UI string key and to a Long code from its ordinal, and hands the
 * Long-to-language conversion to app.song.
 */
@file:JvmName("LyricLanguageKt")

package app.mapping

import app.song.toLyricLanguage
import com.dalratix.kotlinsmfutilitylib.LyricLanguage

// 変換処理は app.song 側の拡張関数に委譲する（明示的なインポートが優先される）
fun LyricLanguage.Companion.toLyricLanguage(value: Long): LyricLanguage = LyricLanguage.Companion.toLyricLanguage(value)

val LyricLanguage.lyricLanguageKey: String
get() = when (this) {
        LyricLanguage.International -> "LSKey_UI_Song_Setting_Lyric_Language_International"
        LyricLanguage.Japanese -> "LSKey_UI_Song_Setting_Lyric_Language_Japanese"
        LyricLanguage.Auto -> "LSKey_UI_Song_Setting_Lyric_Language_Auto"
    }

val LyricLanguage.lyricLanguageCode: Long get() {
    // The code follows declaration order, so reordering the enum changes every stored code.
    return ordinal.toLong()
}
