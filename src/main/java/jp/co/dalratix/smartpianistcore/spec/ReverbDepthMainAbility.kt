/*
 * A three-state answer for main reverb depth: disuse, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthMainAbility {
    disuse,
    no,
    yes,
}
