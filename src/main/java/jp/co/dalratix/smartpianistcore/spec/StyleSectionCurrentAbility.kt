/*
 * Two-state flag saying whether the current style section is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleSectionCurrentAbility {
    no,
    yes
}
