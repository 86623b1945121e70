/*
 * Binary ability value; No compares lower than Yes.
 */
package app.settings7

enum class SoftPedalAbility {
    No, Yes
}
