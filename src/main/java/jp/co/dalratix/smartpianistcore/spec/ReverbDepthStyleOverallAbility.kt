/*
 * An overall style reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStyleOverallAbility {
    connectionRequired,
    no,
    yes,
}
