/*
 * VRM aliquot resonance support; its third state is the feature under another name.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class VRMAliquoteResonanceAbility {
    no,
    yes,
    yesButNameIsDuplexScaleResonance
}
