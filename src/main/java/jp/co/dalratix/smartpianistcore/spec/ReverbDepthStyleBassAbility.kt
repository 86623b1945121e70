/*
 * A style bass reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStyleBassAbility {
    connectionRequired,
    no,
    yes,
}
