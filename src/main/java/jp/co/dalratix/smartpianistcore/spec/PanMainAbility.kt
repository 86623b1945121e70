/*
 * Four pan states for the main part, with both no and no2.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PanMainAbility {
    disuse, no, no2, yes
}
