/*
 * Two-state support value at ordinals zero and one.
 */
package app.settings7

enum class KeyboardMainVoicePartSupport {
    No, Yes
}
