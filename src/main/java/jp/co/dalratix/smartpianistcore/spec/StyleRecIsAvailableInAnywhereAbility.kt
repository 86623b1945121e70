/*
 * Two-state flag saying whether style recording is available anywhere.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class StyleRecIsAvailableInAnywhereAbility {
    no,
    yes
}
