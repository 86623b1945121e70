/*
 * Beat divisions and, through the value extension, their numeric Long counts.
 */
package com.dalratix.kotlinmusiccomponentlib

enum class BeatDivision {
    One,
    Three,
    Four
}

/**
 * Maps each division to its count, e.g. Three gives 3.
 */
val BeatDivision.value: Long
    get() =
        when (this) {
            BeatDivision.One -> 1
            BeatDivision.Three -> 3
            BeatDivision.Four -> 4
        }
