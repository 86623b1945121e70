/*
 * Two-state ability enum in No-then-Yes order.
 */
package app.settings7

enum class PitchBendPedalAbility {
    No, Yes
}
