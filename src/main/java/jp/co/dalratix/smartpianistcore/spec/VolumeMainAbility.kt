/*
 * Main volume support; disuse is kept apart from a plain no.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VolumeMainAbility {
    disuse,
    no,
    yes
}
