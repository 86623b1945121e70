/*
 * Binary toggle, No at ordinal zero.
 */
package app.settings7

enum class ExpressionToggle {
    No, Yes
}
