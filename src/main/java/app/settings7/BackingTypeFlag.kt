/*
 * Two-state value in which No precedes Yes in natural order.
 */
package app.settings7

enum class BackingTypeFlag {
    No, Yes
}
