/*
 * Binary toggle with No at ordinal 0.
 */
package app.settings7

enum class RhythmEndingToggle {
    No, Yes
}
