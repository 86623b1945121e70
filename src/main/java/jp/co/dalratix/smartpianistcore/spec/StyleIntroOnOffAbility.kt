/*
 * Two-state flag saying whether style intro on/off is supported at all.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleIntroOnOffAbility {
    no,
    yes
}
