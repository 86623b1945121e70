/*
 * Two-state flag saying whether a style screen is offered.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleScreenAbility {
    no,
    yes
}
