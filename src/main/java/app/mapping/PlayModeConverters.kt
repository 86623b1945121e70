/*
 * Converts NoteDivision to its ordinal as a Long, and back through ofIndex, where the !! makes an
 * unmatched index throw.
 */
package app.mapping

import app.ralrerix.NoteDivision

internal fun NoteDivision.Companion.toPlayMode(value: Long): NoteDivision =
        NoteDivision.ofIndex(value)!!

internal fun NoteDivision.getPlayModeValue(): Long =
        ordinal.toLong()
