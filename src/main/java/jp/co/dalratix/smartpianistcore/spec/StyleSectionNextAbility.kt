/*
 * Two-state flag saying whether the next style section is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleSectionNextAbility {
    no,
    yes
}
