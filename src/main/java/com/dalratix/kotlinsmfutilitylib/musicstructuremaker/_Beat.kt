/*
 * Holds a mutable beat index and position, both as Long.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

data class _Beat(
    var index: Long,
    var position: Long,
)
