/*
 * Two-state toggle in which No precedes Yes.
 */
package app.settings7

enum class EnableToggle {
    No, Yes
}
