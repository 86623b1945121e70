/*
 * Binary flag in which No precedes Yes.
 */
package app.settings7

enum class HoldFlag {
    No, Yes
}
