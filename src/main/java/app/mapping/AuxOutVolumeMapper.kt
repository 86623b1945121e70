/*
 * Converts VariableFixMode to and from its Long code and gives each mode's label key.
 */
@file:JvmName("AuxOutVolumeMapper")

package app.mapping

import app.settings7.VariableFixMode

fun VariableFixMode.Companion.lookupValue(code: Long): VariableFixMode {
    // Null from fromCode throws NullPointerException.
    return fromCode(code = code)!!
}

fun VariableFixMode.getLabelKey() = when (this) {
    VariableFixMode.Variable -> "LSKey_UI_AuxOutVolume_Variable"
    VariableFixMode.Fix -> "LSKey_UI_AuxOutVolume_Fixed"
}

fun VariableFixMode.toLong() = code
