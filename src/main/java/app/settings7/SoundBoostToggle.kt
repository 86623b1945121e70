/*
 * Yes/no toggle; values() lists No, then Yes.
 */
package app.settings7

enum class SoundBoostToggle {
    No, Yes
}
