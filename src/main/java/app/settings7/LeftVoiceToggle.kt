/*
 * Binary toggle with two entries, No first.
 */
package app.settings7

enum class LeftVoiceToggle {
    No, Yes
}
