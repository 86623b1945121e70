/*
 * Two constants in No-then-Yes declaration order.
 */
package app.settings7

enum class DecayToggle {
    No, Yes
}
