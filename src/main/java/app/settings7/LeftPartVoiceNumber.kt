/*
 * Two-state value in which No sorts before Yes.
 */
package app.settings7

enum class LeftPartVoiceNumber {
    No, Yes
}
