/*
 * Maps each tempo magnitude to a signed Long: Half is -1, Equal is 0, Double is 1.
 */
package com.dalratix.kotlinmahalib

import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude

fun TempoMagnitude.convertToLong(): Long {
    return when(this) {
        TempoMagnitude.Half -> -1L
        TempoMagnitude.Equal -> 0L
        TempoMagnitude.Double -> 1L
    }
}
