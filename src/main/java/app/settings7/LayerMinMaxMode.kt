/*
 * Four entries: No, MinMax1WhenLayerOn, MinMax2 and MinMax2WhenLayerOn, at ordinals zero to three.
 */
package app.settings7

enum class LayerMinMaxMode {
    No, MinMax1WhenLayerOn, MinMax2, MinMax2WhenLayerOn
}
