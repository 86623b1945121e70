/*
 * Yes/no ability value with No at ordinal zero.
 */
package app.settings7

enum class LeftSecondaryAbility {
    No, Yes
}
