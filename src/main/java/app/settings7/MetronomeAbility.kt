/*
 * Two-state ability value in which No sorts before Yes.
 */
package app.settings7

enum class MetronomeAbility {
    No, Yes
}
