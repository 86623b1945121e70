/*
 * Two-state enum whose No compares lower than Yes.
 */
package app.settings7

enum class ExpressionSupport {
    No, Yes
}
