/*
 * Two-state toggle whose values() starts with No.
 */
package app.settings7

enum class PhaseToggle {
    No, Yes
}
