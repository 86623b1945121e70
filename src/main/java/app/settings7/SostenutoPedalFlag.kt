/*
 * Yes/no flag; No compares lower than Yes.
 */
package app.settings7

enum class SostenutoPedalFlag {
    No, Yes
}
