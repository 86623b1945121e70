/*
 * A style pad reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStylePadAbility {
    connectionRequired,
    no,
    yes,
}
