/*
 * Four pan states for the layer part, including disuse and restricted.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class PanLayerAbility {
    disuse, no, restricted, yes
}
