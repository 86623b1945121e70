package app.mapping

import images.ImageKey
import com.dalratix.kotlinsmfutilitylib.QuantizeGrid

/**
 * Converts an index (0L..9L) to its QuantizeGrid.
 *
 * Throws an AssertionError if the index does not match one of the defined cases.
 */
fun QuantizeGrid.Companion.fromIndex(index: Long): QuantizeGrid = when (index) {
    // Indices 0..9 are stored values, and toIndex must stay their exact inverse. For example, 7L
    // decodes to Plain8PlusTriple8 and encodes back to 7L.
    0L -> QuantizeGrid.Plain4
    1L -> QuantizeGrid.Triple4
    2L -> QuantizeGrid.Plain8
    3L -> QuantizeGrid.Triple8
    4L -> QuantizeGrid.Plain16
    5L -> QuantizeGrid.Triple16
    6L -> QuantizeGrid.Plain32
    7L -> QuantizeGrid.Plain8PlusTriple8
    8L -> QuantizeGrid.Plain16PlusTriple8
    9L -> QuantizeGrid.Plain16PlusTriple16
    else -> throw AssertionError()
}

/**
 * Converts a QuantizeGrid object to its corresponding icon ImageKey.
 */
fun QuantizeGrid.toGridOption(): ImageKey = when (this) {
    // This when has no else branch, so adding a grid will not compile until it is given an icon.
    QuantizeGrid.Plain4 -> ImageKey.IconSongSettingSongeditQuantizeNote4
    QuantizeGrid.Triple4 -> ImageKey.IconSongSettingSongeditQuantizeNote34
    QuantizeGrid.Plain8 -> ImageKey.IconSongSettingSongeditQuantizeNote8
    QuantizeGrid.Triple8 -> ImageKey.IconSongSettingSongeditQuantizeNote8316
    QuantizeGrid.Plain16 -> ImageKey.IconSongSettingSongeditQuantizeNote16
    QuantizeGrid.Triple16 -> ImageKey.IconSongSettingSongeditQuantizeNote316
    QuantizeGrid.Plain32 -> ImageKey.IconSongSettingSongeditQuantizeNote32
    QuantizeGrid.Plain8PlusTriple8 -> ImageKey.IconSongSettingSongeditQuantizeNote8838
    QuantizeGrid.Plain16PlusTriple8 -> ImageKey.IconSongSettingSongeditQuantizeNote1638
    QuantizeGrid.Plain16PlusTriple16 -> ImageKey.IconSongSettingSongeditQuantizeNote16316
}

/**
 * Converts a QuantizeGrid object to its corresponding Long representation (0L..9L).
 */
fun QuantizeGrid.toIndex(): Long = when (this) {
    // Must mirror fromIndex case for case, or a saved index restores a different grid.
    QuantizeGrid.Plain4 -> 0L
    QuantizeGrid.Triple4 -> 1L
    QuantizeGrid.Plain8 -> 2L
    QuantizeGrid.Triple8 -> 3L
    QuantizeGrid.Plain16 -> 4L
    QuantizeGrid.Triple16 -> 5L
    QuantizeGrid.Plain32 -> 6L
    QuantizeGrid.Plain8PlusTriple8 -> 7L
    QuantizeGrid.Plain16PlusTriple8 -> 8L
    QuantizeGrid.Plain16PlusTriple16 -> 9L
}
