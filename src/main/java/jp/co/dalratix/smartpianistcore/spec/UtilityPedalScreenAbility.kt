/*
 * Two-state flag saying whether a pedal utility screen is offered.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class UtilityPedalScreenAbility {
    no,
    yes
}
