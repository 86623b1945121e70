/*
 * A style chord 2 reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStyleChord2Ability {
    connectionRequired,
    no,
    yes,
}
