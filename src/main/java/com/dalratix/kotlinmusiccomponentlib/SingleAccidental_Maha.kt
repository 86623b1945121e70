package com.dalratix.kotlinmusiccomponentlib

/**
 * Mahaから [SingleAccidental] へのイニシャライザ。
 *
 * @param mahaAccidental Mahaの臨時記号値
 */
fun SingleAccidental.Companion.fromMahaAccidental(mahaAccidental: Long): SingleAccidental? =
    when (mahaAccidental) {
        1L -> SingleAccidental.Sharp
        // Any other value, including 0, gives null rather than a default accidental.
        2L -> SingleAccidental.Flat

        // TODO: マッピング済みの値はConstantsで明示?
        else -> null
    }
