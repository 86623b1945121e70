/*
 * Yes/no value; reordering would change both ordinals.
 */
package app.settings7

enum class BorderFlag {
    No, Yes
}
