/*
 * Four immutable feature flags, compared and copied by value as a data class.
 */
package jp.co.dalratix.smartpianist.parametercontroller.piano

data class EnableFunctionWithInstrument (
    val hasVrm: Boolean,
    val hasLidPos: Boolean,
    val hasKeyOffSample: Boolean,
    val hasGEM: Boolean,
)
