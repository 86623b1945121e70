/*
 * Maps the stored indices 62, 64 and 66 to Low, Medium and High sensitivity, and anything else to
 * Medium.
 */
package app.settings5

import app.settings7.Sensitivity

fun Sensitivity.Companion.levelFromIndex(index: Long): Sensitivity {
    return when (index) {
        62L -> Sensitivity.Low
        64L -> Sensitivity.Medium
        66L -> Sensitivity.High
        else -> Sensitivity.Medium
    }
}
