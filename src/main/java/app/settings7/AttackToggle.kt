/*
 * Two constants with no fields, and No precedes Yes.
 */
package app.settings7

enum class AttackToggle {
    No, Yes
}
