/*
 * Yes/no ability value; No sorts before Yes.
 */
package app.settings7

enum class PortamentoPedalAbility {
    No, Yes
}
