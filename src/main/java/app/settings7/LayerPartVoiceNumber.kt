/*
 * Binary enum whose values() lists No, then Yes.
 */
package app.settings7

enum class LayerPartVoiceNumber {
    No, Yes
}
