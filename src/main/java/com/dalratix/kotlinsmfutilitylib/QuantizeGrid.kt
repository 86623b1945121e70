/*
 * Enumerates the quantize grid choices (plain note lengths, triplets and plain-plus-triplet mixes)
 * and maps each one to a fixed numeric type code through an exhaustive when.
 */
package com.dalratix.kotlinsmfutilitylib

enum class QuantizeGrid {
    Plain4,
    Triple4,
    Plain8,
    Triple8,
    Plain16,
    Triple16,
    Plain32,
    Plain8PlusTriple8,
    Plain16PlusTriple8,
    Plain16PlusTriple16;

    // Quantize type code as stored in the SMF data
    val smfQuantizeType: UShort get() =
        when (this) {
            Plain4 -> 0u
            // Codes do not follow declaration order: Triple4 is declared second yet maps to 9, so
            // ordinal cannot stand in for the code.
            Triple4 -> 9u
            Plain8 -> 1u
            Triple8 -> 2u
            Plain16 -> 3u
            Triple16 -> 4u
            Plain32 -> 5u
            Plain8PlusTriple8 -> 6u
            Plain16PlusTriple8 -> 7u
            Plain16PlusTriple16 -> 8u
        }

    companion object
}
