/*
 * Holds a min, max and default; defaultValue simply returns default unchanged.
 */
package jp.co.dalratix.smartpianistcore.spec

data class IntRange(
    val min: Int,
    val max: Int,
    val default: Int
) {
    val defaultValue: Int get() = default
}
