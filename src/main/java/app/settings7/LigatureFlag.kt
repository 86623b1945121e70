/*
 * Yes/no flag without fields, ordinals zero and one.
 */
package app.settings7

enum class LigatureFlag {
    No, Yes
}
