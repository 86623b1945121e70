/*
 * A three-state answer for mic reverb depth: disuse, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthMicAbility {
    disuse,
    no,
    yes,
}
