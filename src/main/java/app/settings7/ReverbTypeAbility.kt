/*
 * Two-state ability value declared with No first.
 */
package app.settings7

enum class ReverbTypeAbility {
    No, Yes
}
