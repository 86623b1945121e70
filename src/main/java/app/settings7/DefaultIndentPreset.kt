/*
 * Three entries at ordinals 0 to 2: No, then Default5, then Default12.
 */
package app.settings7

enum class DefaultIndentPreset {
    No, Default5, Default12
}
