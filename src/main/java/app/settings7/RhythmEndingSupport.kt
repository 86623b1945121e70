/*
 * Two-state support enum declared No, then Yes.
 */
package app.settings7

enum class RhythmEndingSupport {
    No, Yes
}
