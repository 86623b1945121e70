/*
 * Encodes tempo scaling as -1, 0 or 1 for half, normal and double.
 */
package com.dalratix.kotlinmusiccomponentlib.Maha

enum class MahaTempoType(val rawValue: Long) {
    HalfTempo    (-1),
    NormalTempo   (0),
    DoubleTempo  (1)
}
