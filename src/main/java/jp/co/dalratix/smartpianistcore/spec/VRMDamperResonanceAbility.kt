/*
 * Two-state flag saying whether VRM damper resonance is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VRMDamperResonanceAbility {
    no,
    yes
}
