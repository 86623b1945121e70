/*
 * Three entries at ordinals 0 to 2: No, then Min0WhenLayerOn, then Min1.
 */
package app.settings7

enum class MinLayerMode {
    No, Min0WhenLayerOn, Min1
}
