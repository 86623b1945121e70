/*
 * Two-state flag saying whether overall song volume is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VolumeSongOverallAbility {
    no,
    yes
}
