/*
 * Four entries: No, Default64, Default82 and Default100, at ordinals zero to three.
 */
package app.settings7

enum class DefaultGainPreset {
    No, Default64, Default82, Default100
}
