/*
 * Three entries: No, Yes and YesButNameIsDuplexScaleResonance, at ordinals zero to two.
 */
package app.settings7

enum class DuplexScaleMode {
    No, Yes, YesButNameIsDuplexScaleResonance
}
