/*
 * Binary flag with the same No-then-Yes order as its sibling enums.
 */
package app.settings7

enum class BrillianceUserHighFlag {
    No, Yes
}
