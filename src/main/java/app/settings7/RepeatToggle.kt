/*
 * Binary toggle in the same order as RepeatFlag, but a separate type.
 */
package app.settings7

enum class RepeatToggle {
    No, Yes
}
