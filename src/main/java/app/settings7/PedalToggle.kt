/*
 * Binary toggle; No precedes Yes.
 */
package app.settings7

enum class PedalToggle {
    No, Yes
}
