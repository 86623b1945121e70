/*
 * A four-state answer for layer reverb depth: disuse, no, restricted, yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthLayerAbility {
    disuse,
    no,
    restricted,
    yes,
}
