/*
 * Converts sensitivity between the settings enum and ChangeSensitivity, pairing Low, Medium and
 * High with the values of the same name in each direction.
 */
package app.registration

import app.model3.ChangeSensitivity
import app.settings7.Sensitivity

fun Sensitivity.toTuningLevel(): ChangeSensitivity {
    return when (this) {
        Sensitivity.Low -> ChangeSensitivity.Low
        Sensitivity.Medium -> ChangeSensitivity.Medium
        Sensitivity.High -> ChangeSensitivity.High
    }
}

/**
 * Unrecognized has no settings counterpart, so it throws an AssertionError instead of falling back
 * to a default level.
 */
fun Sensitivity.Companion.toLevel(value: ChangeSensitivity): Sensitivity {
    return when (value) {
        ChangeSensitivity.Low -> Sensitivity.Low
        ChangeSensitivity.Medium -> Sensitivity.Medium
        ChangeSensitivity.High -> Sensitivity.High
        is ChangeSensitivity.Unrecognized -> throw AssertionError()
    }
}

/**
 * The same mapping for callers that hand the value in as an argument.
 */
object LevelMapping {
    fun toTuningLevel(sensitivity: Sensitivity): ChangeSensitivity = sensitivity.toTuningLevel()
}
