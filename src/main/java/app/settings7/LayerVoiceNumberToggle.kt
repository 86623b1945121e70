/*
 * Binary toggle; No precedes Yes.
 */
package app.settings7

enum class LayerVoiceNumberToggle {
    No, Yes
}
