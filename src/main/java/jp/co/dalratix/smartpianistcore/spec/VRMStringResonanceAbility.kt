/*
 * Two-state flag saying whether VRM string resonance is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VRMStringResonanceAbility {
    no,
    yes
}
