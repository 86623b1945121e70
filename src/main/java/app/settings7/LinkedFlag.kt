/*
 * Two-state flag in No-then-Yes order.
 */
package app.settings7

enum class LinkedFlag {
    No, Yes
}
