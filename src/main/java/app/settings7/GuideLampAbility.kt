/*
 * Two-state ability value; No precedes Yes.
 */
package app.settings7

enum class GuideLampAbility {
    No, Yes
}
