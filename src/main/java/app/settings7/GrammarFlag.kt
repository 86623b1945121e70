/*
 * Yes/no flag whose No compares lower than Yes.
 */
package app.settings7

enum class GrammarFlag {
    No, Yes
}
