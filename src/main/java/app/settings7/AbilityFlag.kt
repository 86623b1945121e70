/*
 * Two-state enum with no fields; No is declared first, so its ordinal is zero.
 */
package app.settings7

enum class AbilityFlag {
    No, Yes
}
