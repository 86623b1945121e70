/*
 * Yes/no support enum declared with No first.
 */
package app.settings7

enum class KeyboardLeftVoicePartSupport {
    No, Yes
}
