/*
 * Yes/no flag in which No precedes Yes.
 */
package app.settings7

enum class SpacingFlag {
    No, Yes
}
