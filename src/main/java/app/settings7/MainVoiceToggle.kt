/*
 * Two-state toggle whose values() lists No first.
 */
package app.settings7

enum class MainVoiceToggle {
    No, Yes
}
