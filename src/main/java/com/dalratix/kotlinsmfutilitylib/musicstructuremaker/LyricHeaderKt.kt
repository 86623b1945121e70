/*
 * Chooses the charset for decoding lyric text from a LyricHeader's language code.
 */
@file:JvmName("LyricHeaderKt")

package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import java.nio.charset.Charset
import kotlin.text.Charsets

val LyricHeader.encode: Charset
    get() {
    val language = language
    // Only "JP" selects Shift_JIS; "L1" and every other code fall back to ISO-8859-1.
    return if (language == "L1") {
        Charsets.ISO_8859_1
    } else if (language == "JP") {
        Charset.forName("Shift_JIS")
    } else {
        Charsets.ISO_8859_1
    }
}
