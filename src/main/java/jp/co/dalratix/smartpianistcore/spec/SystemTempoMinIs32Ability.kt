/*
 * Two-state flag named for a system tempo minimum of 32.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SystemTempoMinIs32Ability {
    no,
    yes
}
