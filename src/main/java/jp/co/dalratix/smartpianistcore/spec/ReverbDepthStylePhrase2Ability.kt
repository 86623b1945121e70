/*
 * A style phrase 2 reverb depth answer: connectionRequired, no or yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthStylePhrase2Ability {
    connectionRequired,
    no,
    yes,
}
