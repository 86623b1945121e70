/*
 * Builds string keys for five settings by joining a fixed prefix with the TextAlignment case name,
 * so Center with upDownGlide gives "upDownGlideCenter". The object repeats the same five functions
 * for callers that pass the value as an argument.
 */
package app.settings5

import app.state.TextAlignment

/**
 * None of these when expressions has an else branch, so each must cover all four cases; adding a
 * TextAlignment case stops all five functions compiling until each gets a branch.
 */
fun TextAlignment.offSpeedGlideName(): String = when (this) {
    TextAlignment.Left -> "offSpeedGlideLeft"
    TextAlignment.Center -> "offSpeedGlideCenter"
    TextAlignment.Right -> "offSpeedGlideRight"
    TextAlignment.Aux -> "offSpeedGlideAux"
}

fun TextAlignment.onSpeedGlideName(): String = when (this) {
    TextAlignment.Left -> "onSpeedGlideLeft"
    TextAlignment.Center -> "onSpeedGlideCenter"
    TextAlignment.Right -> "onSpeedGlideRight"
    TextAlignment.Aux -> "onSpeedGlideAux"
}

fun TextAlignment.upDownGlideName(): String = when (this) {
    TextAlignment.Left -> "upDownGlideLeft"
    TextAlignment.Center -> "upDownGlideCenter"
    TextAlignment.Right -> "upDownGlideRight"
    TextAlignment.Aux -> "upDownGlideAux"
}

fun TextAlignment.pedalAssignName(): String = when (this) {
    TextAlignment.Left -> "pedalAssignLeft"
    TextAlignment.Center -> "pedalAssignCenter"
    TextAlignment.Right -> "pedalAssignRight"
    TextAlignment.Aux -> "pedalAssignAux"
}

fun TextAlignment.upDownPitchName(): String = when (this) {
    TextAlignment.Left -> "upDownPitchLeft"
    TextAlignment.Center -> "upDownPitchCenter"
    TextAlignment.Right -> "upDownPitchRight"
    TextAlignment.Aux -> "upDownPitchAux"
}

/**
 * The same names for callers that hand the pedal in as an argument.
 */
object SpeedGlideNames {
    /**
     * Each member only forwards to the extension of the same name, so both forms return the same
     * string.
     */
    fun offSpeedGlideName(part: TextAlignment): String = part.offSpeedGlideName()
    fun onSpeedGlideName(part: TextAlignment): String = part.onSpeedGlideName()
    fun upDownGlideName(part: TextAlignment): String = part.upDownGlideName()
    fun pedalAssignName(part: TextAlignment): String = part.pedalAssignName()
    fun upDownPitchName(part: TextAlignment): String = part.upDownPitchName()
}
