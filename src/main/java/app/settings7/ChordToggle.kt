/*
 * Binary toggle; No is the first constant declared.
 */
package app.settings7

enum class ChordToggle {
    No, Yes
}
