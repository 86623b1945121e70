/*
 * Yes/no toggle declared with No at ordinal 0.
 */
package app.settings7

enum class ChordAreaToggle {
    No, Yes
}
