/*
 * Two-state flag named for a system tempo maximum of 280.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class SystemTempoMaxIs280Ability {
    no,
    yes
}
