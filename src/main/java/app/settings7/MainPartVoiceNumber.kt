/*
 * Binary value without fields; No comes first.
 */
package app.settings7

enum class MainPartVoiceNumber {
    No, Yes
}
