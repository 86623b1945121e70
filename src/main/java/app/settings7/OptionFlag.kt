/*
 * Two-state flag in which No precedes Yes.
 */
package app.settings7

enum class OptionFlag {
    No, Yes
}
