/*
 * Two-state enum in which No sorts before Yes by ordinal.
 */
package app.settings7

enum class ApvAbility {
    No, Yes
}
