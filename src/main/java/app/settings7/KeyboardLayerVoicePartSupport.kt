/*
 * Binary support value with No compared lower than Yes.
 */
package app.settings7

enum class KeyboardLayerVoicePartSupport {
    No, Yes
}
