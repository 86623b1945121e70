/*
 * A style phrase 1 reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStylePhrase1Ability {
    connectionRequired,
    no,
    yes,
}
