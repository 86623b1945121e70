/*
 * Binary toggle declared No, then Yes, with No at ordinal zero.
 */
package app.settings7

enum class SplitToggle {
    No, Yes
}
