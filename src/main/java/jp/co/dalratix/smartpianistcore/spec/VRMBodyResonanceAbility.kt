/*
 * Two-state flag saying whether VRM body resonance is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VRMBodyResonanceAbility {
    no,
    yes
}
