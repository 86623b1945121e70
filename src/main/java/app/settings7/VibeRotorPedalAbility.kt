/*
 * Two values, No then Yes, so No has ordinal 0.
 */
package app.settings7

enum class VibeRotorPedalAbility {
    No, Yes
}
