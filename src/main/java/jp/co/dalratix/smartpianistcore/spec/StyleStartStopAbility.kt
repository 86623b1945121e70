/*
 * Two-state flag saying whether style start/stop control is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleStartStopAbility {
    no,
    yes
}
