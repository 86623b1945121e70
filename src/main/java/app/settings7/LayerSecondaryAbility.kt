/*
 * Yes/no ability value without fields, No first.
 */
package app.settings7

enum class LayerSecondaryAbility {
    No, Yes
}
