/*
 * A style rhythm 2 reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStyleRhythm2Ability {
    connectionRequired,
    no,
    yes,
}
