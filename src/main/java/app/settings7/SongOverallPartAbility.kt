/*
 * Two-state ability enum; No precedes Yes.
 */
package app.settings7

enum class SongOverallPartAbility {
    No, Yes
}
