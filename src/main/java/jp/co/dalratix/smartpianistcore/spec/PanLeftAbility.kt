/*
 * Five pan states for the left part, with no2 alongside no.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PanLeftAbility {
    disuse, no, no2, restricted, yes
}
