/*
 * Two-state flag saying whether style ending on/off is supported at all.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleEndingOnOffAbility {
    no,
    yes
}
