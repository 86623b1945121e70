/*
 * Three states, No, ByMultipleVoice or BySingleVoice; No keeps ordinal 0.
 */
package app.settings7

enum class VoiceMode2 {
    No, ByMultipleVoice, BySingleVoice
}
