/*
 * Converts PageSize to and from its ordinal as a Long; an unknown ordinal throws.
 */
package app.mapping

import app.song.PageSize

/**
 * OrdinalからPageSizeへ値を変換
 */
fun PageSize.Companion.toOrdinalValue(value: Long): PageSize {
    return PageSize.fromOrdinal(value)!!
}

fun PageSize.getOrdinalCode(): Long { return this.ordinal.toLong() }
