/*
 * Three entries: No, Yes and YesWhenLayerOn, at ordinals zero to two.
 */
package app.settings7

enum class LayerToggle {
    No, Yes, YesWhenLayerOn
}
