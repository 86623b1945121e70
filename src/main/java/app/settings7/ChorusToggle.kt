/*
 * Two-state toggle in the same No-then-Yes order as ChorusFlag.
 */
package app.settings7

enum class ChorusToggle {
    No, Yes
}
