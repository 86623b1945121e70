/*
 * Binary toggle in the same No-then-Yes order as the support enum.
 */
package app.settings7

enum class GrandExpressionModelingToggle {
    No, Yes
}
