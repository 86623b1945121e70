/*
 * Two constants, No then Yes, in the order values() returns.
 */
package app.settings7

enum class HoldToggle {
    No, Yes
}
