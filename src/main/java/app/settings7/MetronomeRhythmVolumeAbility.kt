/*
 * Binary ability enum; values() starts with No.
 */
package app.settings7

enum class MetronomeRhythmVolumeAbility {
    No, Yes
}
