/*
 * Two constants with No preceding Yes in natural order.
 */
package app.settings7

enum class BrillianceUserMidAbility {
    No, Yes
}
