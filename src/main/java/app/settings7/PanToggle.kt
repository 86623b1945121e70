/*
 * Two-state toggle in the same order as PanFlag, but a separate type.
 */
package app.settings7

enum class PanToggle {
    No, Yes
}
