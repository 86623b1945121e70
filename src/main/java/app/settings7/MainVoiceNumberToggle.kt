/*
 * Yes/no toggle; reordering its entries would swap their ordinals.
 */
package app.settings7

enum class MainVoiceNumberToggle {
    No, Yes
}
