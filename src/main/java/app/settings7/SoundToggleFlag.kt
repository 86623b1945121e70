/*
 * Binary flag declared with No first.
 */
package app.settings7

enum class SoundToggleFlag {
    No, Yes
}
