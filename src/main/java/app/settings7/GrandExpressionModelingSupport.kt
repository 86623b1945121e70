/*
 * Two-state support value declared with No at ordinal 0.
 */
package app.settings7

enum class GrandExpressionModelingSupport {
    No, Yes
}
