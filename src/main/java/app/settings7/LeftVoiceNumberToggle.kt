/*
 * Two-state toggle at ordinals 0 and 1.
 */
package app.settings7

enum class LeftVoiceNumberToggle {
    No, Yes
}
