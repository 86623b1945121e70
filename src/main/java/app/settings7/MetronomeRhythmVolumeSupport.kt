/*
 * Yes/no support value without fields, No first.
 */
package app.settings7

enum class MetronomeRhythmVolumeSupport {
    No, Yes
}
