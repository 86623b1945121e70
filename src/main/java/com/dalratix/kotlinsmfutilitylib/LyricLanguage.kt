/*
 * Lists lyric language choices and gives each a numeric code through smfLyricLanguage.
 */
package com.dalratix.kotlinsmfutilitylib

enum class LyricLanguage {
    International,

    Japanese,

    Auto;

    val smfLyricLanguage: UShort
        get() {
            return when (this) {
                International -> 1u
                Japanese -> 2u
                // Auto is 0 despite its last ordinal.
                Auto -> 0u
            }
        }

    companion object
}
