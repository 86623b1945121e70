/*
 * Binary toggle; values() lists No, then Yes.
 */
package app.settings7

enum class PedalFallbackToggle {
    No, Yes
}
