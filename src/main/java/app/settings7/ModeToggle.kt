/*
 * Two-state toggle whose values() starts with No.
 */
package app.settings7

enum class ModeToggle {
    No, Yes
}
