/*
 * A style chord 1 reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStyleChord1Ability {
    connectionRequired,
    no,
    yes,
}
