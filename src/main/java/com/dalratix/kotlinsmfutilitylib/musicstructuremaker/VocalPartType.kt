/*
 * Maps a two-byte MIDI vocal-part marker, an ampersand followed by one ASCII letter, to a part
 * type. It also marks the five singing parts as wiped and Words and NotLyrics as not.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

enum class VocalPartType {
    Male,
    Female,
    Chorus,
    Solo,
    MixedChorus,
    Words,
    NotLyrics;

    val isWiped: Boolean get() {
        return when (this) {
            Male, Female, Chorus, Solo, MixedChorus ->  true
            Words, NotLyrics ->  false
        }
    }

    companion object {
        fun from(midiBytes: List<UByte>): VocalPartType? {
            // Any other length, a first byte other than '&', or an unlisted letter gives null.
            if (midiBytes.size != 2) return null
            val mark = String(byteArrayOf(midiBytes[0].toByte()), Charsets.US_ASCII)
            if (mark != "&") return null
            val vocalId = String(byteArrayOf(midiBytes[1].toByte()), Charsets.US_ASCII)
            return when (vocalId) {
                "m" -> Male
                "f" -> Female
                "c" -> Chorus
                "s" -> Solo
                "p" -> MixedChorus
                "w" -> Words
                "x" -> NotLyrics
                else -> null
            }
        }
    }
}
