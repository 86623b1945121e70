/*
 * Two-state flag saying whether a system tempo setting is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SystemTempoAbility {
    no,
    yes
}
