/*
 * Yes/no toggle whose No sorts before Yes.
 */
package app.settings7

enum class PartVoiceIndexMainToggle {
    No, Yes
}
