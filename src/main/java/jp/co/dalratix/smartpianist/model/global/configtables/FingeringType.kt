/*
 * Enumerates four fingering types, including an unknown value, with an empty companion object.
 */
package jp.co.dalratix.smartpianist.model.global.configtables

enum class FingeringType {
    full,
    lower,
    upper,
    unknown;

    companion object
}
