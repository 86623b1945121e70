/*
 * Two-state flag saying whether the sound utility settings are supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class UtilitySoundAbility {
    no,
    yes
}
