/*
 * Binary toggle whose values() begins with No.
 */
package app.settings7

enum class LidPositionToggle {
    No, Yes
}
