/*
 * Two-state ability enum; No has ordinal zero.
 */
package app.settings7

enum class BrillianceUserLowAbility {
    No, Yes
}
