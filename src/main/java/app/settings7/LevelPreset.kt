/*
 * Three entries at ordinals 0 to 2: No, then Default100, then Default127.
 */
package app.settings7

enum class LevelPreset {
    No, Default100, Default127
}
