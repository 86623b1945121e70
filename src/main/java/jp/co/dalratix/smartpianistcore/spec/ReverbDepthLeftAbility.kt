/*
 * A four-state answer for left reverb depth: disuse, no, restricted, yes.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class ReverbDepthLeftAbility {
    disuse,
    no,
    restricted,
    yes,
}
