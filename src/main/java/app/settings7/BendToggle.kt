/*
 * Two-state toggle value; No sorts before Yes.
 */
package app.settings7

enum class BendToggle {
    No, Yes
}
