/*
 * Yes/no state without fields, ordinals zero and one.
 */
package app.settings7

enum class SongChordReAnalysisState {
    No, Yes
}
