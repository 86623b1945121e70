/*
 * A style rhythm 1 reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStyleRhythm1Ability {
    connectionRequired,
    no,
    yes,
}
