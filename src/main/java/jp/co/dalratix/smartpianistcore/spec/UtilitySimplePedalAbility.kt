/*
 * Two-state flag saying whether the simple pedal utility is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class UtilitySimplePedalAbility {
    no,
    yes
}
